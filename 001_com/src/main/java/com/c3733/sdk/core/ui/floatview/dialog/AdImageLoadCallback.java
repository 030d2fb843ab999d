package com.c3733.sdk.core.ui.floatview.dialog;

import android.graphics.Bitmap;

import com.c3733.sdk.core.net.image.BitmapCallback;

/**
 * The ad's image: an ad whose image cannot be loaded is closed.
 */
final class AdImageLoadCallback extends BitmapCallback {
    private AdDialog dialog;

    AdImageLoadCallback(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
    }

    @Override
    public final void onFailed(Exception e) {
        dialog.dismissDialog();
    }
}
