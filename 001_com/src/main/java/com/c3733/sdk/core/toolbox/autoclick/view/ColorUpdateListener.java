package com.c3733.sdk.core.toolbox.autoclick.view;

import android.animation.ValueAnimator;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

/**
 * On every colour animation frame, copies the animated int into the gesture's spotCount and
 * requests a redraw.
 */
final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private TouchTrackView view;

    private TouchSpotGesture gesture;

    ColorUpdateListener(TouchTrackView trackDrawView, TouchSpotGesture recordRecordGuestures) {
        this.view = trackDrawView;
        this.gesture = recordRecordGuestures;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        final TouchTrackView trackView = this.view;
        gesture.setSpotCount((Integer) animator.getAnimatedValue());
        trackView.postInvalidate();
    }
}
