/*
 * Finishes FloatIconView.hideToEdge: a completed slide dims the container to 0.5 alpha, the mark
 * onClick reads as a hidden icon, while a cancel restores the icon. Android calls onAnimationEnd
 * after onAnimationCancel, so the canceled flag keeps that end call from dimming the restored
 * icon.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.Animator;

final class FloatIconAnimatorListener implements Animator.AnimatorListener {

    private FloatIconView owner;

    private boolean canceled;

    FloatIconAnimatorListener(FloatIconView floatIconView) {
        this.owner = floatIconView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        canceled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (canceled) {
            return;
        }
        owner.animator = null;
        owner.container.setAlpha(0.5f);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        canceled = true;
        owner.animator = null;
        owner.resetIconState();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

}
