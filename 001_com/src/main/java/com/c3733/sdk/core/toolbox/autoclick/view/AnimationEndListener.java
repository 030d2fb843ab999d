package com.c3733.sdk.core.toolbox.autoclick.view;

import android.animation.Animator;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

/**
 * Resets the gesture's spotCount to 0 at the end. ValueAnimator.cancel also calls onAnimationEnd,
 * so a cancelled animation resets it too.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {

    private TouchTrackView view;

    private TouchSpotGesture gesture;

    AnimationEndListener(TouchTrackView trackDrawView, TouchSpotGesture recordRecordGuestures) {
        this.view = trackDrawView;
        this.gesture = recordRecordGuestures;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        gesture.setSpotCount(0);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

}
