package com.sdk.core.ui.floatview.view;

import android.animation.ValueAnimator;

final class FloatIconXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private FloatIconView owner;

    private int targetValue;

    private int crossValue;

    FloatIconXUpdateListener(FloatIconView floatIconView, int targetValue, int crossValue) {
        this.owner = floatIconView;
        this.targetValue = targetValue;
        this.crossValue = crossValue;
    }

    /**
     * Also writes each frame into touchPoint.x, which the next ACTION_DOWN overwrites. The frame
     * reaching targetValue moves the window exactly onto it and is then reported as onTap, the end
     * of the snap; the others move the window along x.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        owner.touchPoint.x = animatedValue;
        if (owner.listener != null) {
            if (animatedValue == targetValue) {
                owner.listener.onDragMove(owner, targetValue, crossValue);
                owner.listener.onTap(owner);
            } else {
                owner.listener.onDragMove(owner, (int) animatedValue, crossValue);
            }
        }
    }
}
