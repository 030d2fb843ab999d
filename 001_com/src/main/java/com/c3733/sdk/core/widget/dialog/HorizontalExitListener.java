package com.c3733.sdk.core.widget.dialog;

import android.view.animation.Animation;

/**
 * Closes the swipe dialog's popup once its slide-out animation has ended.
 */
class HorizontalExitListener implements Animation.AnimationListener {

    private SwipeDialog owner;

    HorizontalExitListener(SwipeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.animating = false;
        if (owner.popup != null) {
            owner.popup.dismiss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
