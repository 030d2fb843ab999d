/*
 * Drives SpeedFloatView's vertical edge snap: each frame goes to the drag listener as y with the
 * fixed x in crossValue, and the frame equal to targetValue places the view exactly there and then
 * reports onTap to end the snap; frames are dropped while no listener is set.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.ValueAnimator;

final class YSnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private SpeedFloatView owner;
    private int targetValue;
    private int crossValue;
    YSnapUpdateListener(SpeedFloatView iconView, int targetValue, int crossValue) {
        this.owner = iconView;
        this.targetValue = targetValue;
        this.crossValue = crossValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        if (owner.listener != null) {
            if (animatedValue == targetValue) {
                owner.listener.onDragMove(owner, crossValue, targetValue);
                owner.listener.onTap(owner);
            } else {
                owner.listener.onDragMove(owner, crossValue, (int) animatedValue);
            }
        }
    }
}
