package com.c3733.sdk.core.net.image;

import android.graphics.Bitmap;

/** Result of loading an image. */
public abstract class BitmapCallback {
    public abstract void onLoaded(Bitmap bitmap);

    public abstract void onFailed(Exception e);
}
