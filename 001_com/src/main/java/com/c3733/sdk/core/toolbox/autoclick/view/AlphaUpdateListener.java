package com.c3733.sdk.core.toolbox.autoclick.view;

import android.animation.ValueAnimator;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

/**
 * Stores the animated alpha, 255 down to 51, as the gesture's count. It posts no redraw of its
 * own.
 */
final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private TouchSpotGesture gesture;

    private TouchTrackView view;

    AlphaUpdateListener(final TouchTrackView trackDrawView, final TouchSpotGesture recordRecordGuestures) {
        this.view = trackDrawView;
        this.gesture = recordRecordGuestures;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        TouchTrackView.animateOrder(gesture, animator);
    }
}
