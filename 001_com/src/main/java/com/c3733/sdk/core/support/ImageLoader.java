/*
 * Thin front for the SDK's image request builder. Each load method builds a request for an
 * ImageView and a URL, optionally with placeholder and error drawables and a callback. It then
 * displays the request with one DisplayOptions object shared by every request.
 */
package com.c3733.sdk.core.support;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.net.image.BitmapCallback;
import com.c3733.sdk.core.image.loader.DisplayOptions;
import com.c3733.sdk.core.image.loader.ImageRequestBuilder;

public final class ImageLoader {
    private static ImageLoader instance = null;
    /**
     * Created once in the constructor and passed to every display call.
     */
    private DisplayOptions displayOptions;


    private ImageLoader() {
        this.displayOptions = new DisplayOptions();
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static ImageLoader getInstance() {
        if (null == instance) {
            instance = new ImageLoader();
        }

        return instance;
    }

    /**
     * Does nothing when the URL is empty by DensityUtils.isEmpty or the view is null, so no
     * request is made.
     */
    public final void loadImage(ImageView imageView, String imageUrl) {
        if (!DensityUtils.isEmpty(imageUrl)) {
            if (null != imageView) {
                ImageRequestBuilder requestBuilder = (new ImageRequestBuilder()).setImageView(imageView).setUrl(imageUrl);
                DisplayOptions options = this.displayOptions;
                requestBuilder.display(options);
            }
        }
    }

    /**
     * The placeholder and error drawables go to the builder as given. If the URL or view check
     * fails, nothing is loaded and the callback is never handed to a request.
     */
    public final void loadImageWithPlaceholder(ImageView imageView, String imageUrl, Drawable placeholderDrawable, Drawable errorDrawable, BitmapCallback callback) {
        if (!DensityUtils.isEmpty(imageUrl)) {
            if (null != imageView) {
                ImageRequestBuilder requestBuilder = (new ImageRequestBuilder()).setImageView(imageView).setUrl(imageUrl).setPlaceholder(placeholderDrawable).setError(errorDrawable).setCallback(callback);
                DisplayOptions options = this.displayOptions;
                requestBuilder.display(options);
            }
        }
    }

    /**
     * Same checks as the other loads. The callback is attached to the request only when both pass.
     */
    public final void loadImageWithCallback(ImageView imageView, String imageUrl, BitmapCallback callback) {
        if (!DensityUtils.isEmpty(imageUrl)) {
            if (null != imageView) {
                ImageRequestBuilder requestBuilder = (new ImageRequestBuilder()).setImageView(imageView).setUrl(imageUrl).setCallback(callback);
                DisplayOptions options = this.displayOptions;
                requestBuilder.display(options);
            }
        }
    }
}
