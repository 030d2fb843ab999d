/*
 * Ties a FloatUserCardView's headIconView visibility to the outcome of an avatar bitmap load;
 * neither the loaded bitmap nor the exception is used.
 */
package com.sdk.core.ui.floatview.view;

import android.graphics.Bitmap;
import android.view.View;

import com.c3733.sdk.core.net.image.BitmapCallback;

/**
 * 头像加载的回调，成功时显示头像，失败时隐藏
 */
final class LoadVisibilityCallback extends BitmapCallback {
    /**
     * Must be non-null, since both callbacks dereference it.
     */
    private FloatUserCardView owner;

    LoadVisibilityCallback( FloatUserCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        owner.headIconView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed(Exception e) {
        owner.headIconView.setVisibility(View.GONE);
    }
}
