/*
 * Posted by FloatIconView.show to start, on the freshly reset container, the scale animation that
 * StringUtils.createScaleAnimation builds.
 */
package com.sdk.core.ui.floatview.view;

import com.game.sdk.core.StringUtils;

final class ShowAnimationRunnable implements Runnable {
    private FloatIconView owner;
    ShowAnimationRunnable(FloatIconView floatIconView) {
        this.owner = floatIconView;
    }

    @Override
    public final void run() {
        owner.container.startAnimation(StringUtils.createScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 300L, false, 0, 1));
    }
}
