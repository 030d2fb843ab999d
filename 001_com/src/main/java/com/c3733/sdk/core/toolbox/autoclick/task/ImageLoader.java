package com.c3733.sdk.core.toolbox.autoclick.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

public class ImageLoader {

    /**
     * LruCache without a sizeOf override counts entries, so these limits are 2048 bitmaps and 1024
     * drawables, not bytes.
     */
    private static LruCache<String, Bitmap> bitmapCache = new LruCache<>(2048);

    private static LruCache<String, Drawable> drawableCache = new LruCache<>(1024);

    /**
     * Names are given without an extension. "btn" reads .../resource/image/btn.png from the
     * classpath.
     */
    public static Bitmap loadBitmap(String name) {
        Log.e("loadbmp", "loadbmp:" + name);
        Log.e("loadbmp", "loadbmp:" + name);
        Log.e("loadbmp", "loadbmp:" + name);
        Bitmap bitmap = bitmapCache.get(name);
        if (bitmap == null) {
            try (InputStream in = ImageLoader.class.getResourceAsStream(resourcePath(name, ".png"))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("loadbmp", "close failed:" + name, e);
            }
            Log.e("loadbmp", "loadbmp:" + name + ":" + bitmap);
            if (bitmap != null) {
                bitmapCache.put(name, bitmap);
            }
        }
        return bitmap;
    }

    private static String resourcePath(String str, String str2) {
        return "/com/c3733/sdk/core/toolbox/autoclick/resource/image/" + str + str2;
    }

    public static Drawable loadDrawable(String resName) {
        Drawable drawable = drawableCache.get(resName);
        if (drawable == null) {
            try (InputStream in = ImageLoader.class.getResourceAsStream(resourcePath(resName, ".png"))) {
                drawable = Drawable.createFromResourceStream(null, null, in, null);
            } catch (IOException e) {
                Log.e("loaddrawable", "close failed:" + resName, e);
            }
            ProxyUtils.log("-----------从包中读取资源----------" + drawable);
            // A failed load is not cached, so each later call reads the stream again.
            if (drawable != null) {
                drawableCache.put(resName, drawable);
            }
        }
        return drawable;
    }
}
