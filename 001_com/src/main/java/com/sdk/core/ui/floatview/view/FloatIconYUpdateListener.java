package com.sdk.core.ui.floatview.view;

import android.animation.ValueAnimator;

/** The Y-axis twin of FloatIconXUpdateListener: moves the icon's window along y to the edge. */
final class FloatIconYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FloatIconView owner;
    private int targetValue;
    private int crossValue;

    FloatIconYUpdateListener(FloatIconView floatIconView, int targetValue, int crossValue) {
        this.owner = floatIconView;
        this.targetValue = targetValue;
        this.crossValue = crossValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        owner.touchPoint.y = animatedValue;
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
