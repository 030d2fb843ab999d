package com.c3733.sdk.core.drag;

import android.view.View;

/**
 * Registered by recordLayoutFraction before a rotation: at the next layout it moves the window to
 * the same fraction of the new screen (DelayedMoveTask), once.
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    final FloatWindowDragger dragger;
    final float xFraction;
    final float yFraction;
    final int viewWidth;

    LayoutChangeListener(FloatWindowDragger dragger, float xFraction, int viewWidth, float yFraction) {
        this.dragger = dragger;
        this.xFraction = xFraction;
        this.viewWidth = viewWidth;
        this.yFraction = yFraction;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        v.post(new DelayedMoveTask(this, v));
    }
}
