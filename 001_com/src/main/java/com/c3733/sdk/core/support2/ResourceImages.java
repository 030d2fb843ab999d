/*
 * Loads PNG images packaged on the class path under one fixed image directory and turns them into
 * Bitmaps, plain Drawables or NinePatchDrawables. Loaded results are kept in two static LruCaches
 * keyed by image name, so repeat requests skip decoding. The class also copies a class-path
 * resource to a file and reads one as text.
 */
package com.c3733.sdk.core.support2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.LruCache;

import com.c3733.sdk.core.reward.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceImages {
	
	/**
	 * LruCache counts each entry as size 1 unless sizeOf is overridden, so these caps are entry
	 * counts, 2048 bitmaps and 1024 drawables, not bytes.
	 */
	private static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(2048);
	private static LruCache<String, Drawable> drawableCache = new LruCache<String, Drawable>(1024);

	// .9.png support
	private static int readIntLE(byte[] a, int index) {
		// Little-endian 32-bit read: bytes 0x10, 0x00, 0x00, 0x00 starting at index give 16; the
		// caller must keep index+3 inside the array.
		return (a[index] & 0xFF) | ((a[index + 1] & 0xFF) << 8) | ((a[index + 2] & 0xFF) << 16) | ((a[index + 3] & 0xFF) << 24);
	}

	public static Bitmap loadBitmap(String name) {
		Bitmap bitmap = bitmapCache.get(name);
		// Missing or undecodable images are not cached, so each later call repeats the lookup and
		// returns null again.
		if (bitmap == null) {
			String assetPath = buildImagePath(name, ".png");
			InputStream is = ResourceImages.class.getResourceAsStream(assetPath);
			bitmap = BitmapFactory.decodeStream(is);
			FileUtils.closeAll(is);
			if (bitmap != null) {
				bitmapCache.put(name, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * Shares drawableCache with getDrawable. Whichever method loads a name first decides which
	 * drawable both return for it. An image without a nine-patch chunk loads as getDrawable loads it.
	 */
	public static Drawable loadNinePatch(Context context, String name) {
		Drawable drawable = drawableCache.get(name);
		if (drawable == null) {
			String assetPath = buildImagePath(name, ".png");
			InputStream is = ResourceImages.class.getResourceAsStream(assetPath);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			FileUtils.closeAll(is);
			if (bitmap == null || bitmap.getNinePatchChunk() == null) return getDrawable(name);
			Rect padding = new Rect();
			byte[] chunk = bitmap.getNinePatchChunk();
			// Four little-endian ints at chunk offsets 12, 16, 20 and 24 become the left, right,
			// top and bottom padding that the drawable reports to views laid out on it.
			padding.left = readIntLE(chunk, 12);
			padding.right = readIntLE(chunk, 16);
			padding.top = readIntLE(chunk, 20);
			padding.bottom = readIntLE(chunk, 24);
			drawable = new NinePatchDrawable(context.getResources(), bitmap, bitmap.getNinePatchChunk(), padding, null);
			drawableCache.put(name, drawable);
		}
		return drawable;
	}

	/**
	 * Unlike the other loaders this one is not cached and takes the extension with its dot, for
	 * example ".jpg"; each call decodes a new Drawable.
	 */
	public static Drawable loadDrawable(String name, String type) {
		String assetPath = buildImagePath(name, type);
		InputStream is = ResourceImages.class.getResourceAsStream(assetPath);

		Drawable img = Drawable.createFromResourceStream(null, null, is, null);
		FileUtils.closeAll(is);
		return img;
	}

	public static Bitmap getBitmap(String name) {
		return loadBitmap(name);
	}

	public static void copyResource(String fromName, String toName) {
		InputStream ins = null;
		OutputStream outs = null;
		// Writing to a .temp file and renaming only after the copy finishes means the target is
		// replaced only by a fully written file; an existing target is deleted just before the
		// rename.
		String tempPath = toName + ".temp";
		try {
			ins = ResourceImages.class.getResourceAsStream(fromName);
			File tempFile = new File(tempPath);
			if (tempFile.exists()) {
				tempFile.delete();
			}
			outs = new FileOutputStream(tempPath);
			byte[] bytes = new byte[2048];
			int c;
			while ((c = ins.read(bytes)) != -1) {
				outs.write(bytes, 0, c);
			}
			outs.flush();

			File toFile = new File(toName);
			if (toFile.exists()) {
				toFile.delete();
			}
			tempFile.renameTo(toFile);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (Exception ee) {
				}
			}
			if (outs != null) {
				try {
					outs.close();
				} catch (Exception ee) {
				}
			}
		}
	}

	public static Drawable getDrawable(String name) {
		Drawable drawable = drawableCache.get(name);
		if (drawable == null) {
			String assetPath = buildImagePath(name, ".png");
			InputStream is = ResourceImages.class.getResourceAsStream(assetPath);
			drawable = Drawable.createFromResourceStream(null, null, is, null);
			FileUtils.closeAll(is);
			if (drawable != null) {
				drawableCache.put(name, drawable);
			}
		}

		return drawable;
	}

	private static String buildImagePath(String name, String ext) {
		// The leading slash makes getResourceAsStream resolve from the class path root; name
		// "close" with ".png" becomes /com/c3733/sdk/core/resource/imgs/close.png.
		return "/com/c3733/sdk/core/resource/imgs/" + name + ext;
	}

	/**
	 * Bytes become text in the platform default charset; any failure, including a missing
	 * resource, is caught and gives null.
	 */
	public static String readResourceText(String path) {
		InputStream ins = null;
		ByteArrayOutputStream outs = null;
		String ret = null;
		try {
			ins = ResourceImages.class.getResourceAsStream(path);
			outs = new ByteArrayOutputStream();
			byte[] bytes = new byte[2048];
			int c;
			while ((c = ins.read(bytes)) != -1) {
				outs.write(bytes, 0, c);
			}
			ret = outs.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (Exception ee) {
				}
			}
			if (outs != null) {
				try {
					outs.close();
				} catch (Exception ee) {
				}
			}
		}
		return ret;
	}
}
