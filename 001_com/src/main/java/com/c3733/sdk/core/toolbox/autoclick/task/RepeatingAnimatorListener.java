/*
 * Completes the second half of ScaleAnimHelper's pulse. When the animator it is attached to ends,
 * it starts the two animators it was given, which scale the view back down. Android also calls
 * onAnimationEnd after a cancel, so cancelling still starts them. The other callbacks do nothing.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.animation.Animator;
import android.animation.ObjectAnimator;

final class RepeatingAnimatorListener implements Animator.AnimatorListener {
    private ScaleAnimHelper owner;
    private ObjectAnimator growAnimator;
    private ObjectAnimator shrinkAnimator;

    RepeatingAnimatorListener(ScaleAnimHelper scaleAnimHelper, ObjectAnimator scaleXDownValue, ObjectAnimator scaleYDownValue) {
        this.owner = scaleAnimHelper;
        this.growAnimator = scaleXDownValue;
        this.shrinkAnimator = scaleYDownValue;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.growAnimator.start();
        this.shrinkAnimator.start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
