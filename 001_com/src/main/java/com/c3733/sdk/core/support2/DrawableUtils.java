package com.c3733.sdk.core.support2;

import android.graphics.drawable.Drawable;

import com.c3733.sdk.core.reward.DrawableFactory;

/**
 * Drawables of the download dialog.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** Light grey rounded track behind a progress bar. */
    public static Drawable progressDrawable(float radius) {
        return DrawableFactory.roundedSolid(0xFFF2F2F2, radius);
    }
}
