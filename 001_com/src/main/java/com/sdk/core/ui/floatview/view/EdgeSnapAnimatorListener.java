/*
 * Clears SpeedFloatView's animator field when EdgeSnapHandler's slide ends, so the next
 * ACTION_DOWN finds nothing to cancel; Android calls onAnimationEnd after a cancel too, so a
 * canceled slide is cleared as well.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.Animator;

final class EdgeSnapAnimatorListener implements Animator.AnimatorListener {

    private EdgeSnapHandler owner;

    EdgeSnapAnimatorListener(final EdgeSnapHandler snapHandler) {
        this.owner = snapHandler;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.speedFloat.animator = null;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

}
