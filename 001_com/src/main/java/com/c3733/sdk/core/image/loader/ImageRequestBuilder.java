package com.c3733.sdk.core.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.c3733.sdk.core.net.image.BitmapCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request: downloads the url off the main thread and shows it in the ImageView, with a
 * placeholder while loading and an error drawable on failure. The view is tagged with its url,
 * so a recycled list row never shows an image meant for an earlier row.
 */
public final class ImageRequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageView imageView;
    private String url;
    private Drawable placeholder;
    private Drawable error;
    private BitmapCallback callback;

    public ImageRequestBuilder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public ImageRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageRequestBuilder setError(Drawable error) {
        this.error = error;
        return this;
    }

    public ImageRequestBuilder setCallback(BitmapCallback callback) {
        this.callback = callback;
        return this;
    }

    public void display(final DisplayOptions options) {
        if (imageView == null || url == null) return;
        final ImageView view = imageView;
        final String key = url;
        view.setTag(key);
        Bitmap cached = options.cacheInMemory ? CACHE.get(key) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            if (callback != null) callback.onLoaded(cached);
            return;
        }
        if (placeholder != null) view.setImageDrawable(placeholder);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = download(key);
                    if (bitmap == null) failure = new Exception("not an image: " + key);
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap result = bitmap;
                final Exception cause = failure;
                if (result != null && options.cacheInMemory) CACHE.put(key, result);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean current = key.equals(view.getTag());
                        if (result != null) {
                            if (current) {
                                view.setImageBitmap(result);
                                if (options.fadeInMillis > 0) {
                                    AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                                    fade.setDuration(options.fadeInMillis);
                                    view.startAnimation(fade);
                                }
                            }
                            if (callback != null) callback.onLoaded(result);
                        } else {
                            if (current && error != null) view.setImageDrawable(error);
                            if (callback != null) callback.onFailed(cause);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        try {
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
