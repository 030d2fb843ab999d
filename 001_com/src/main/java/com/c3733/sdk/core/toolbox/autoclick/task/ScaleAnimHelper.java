/*
 * Plays a one-off pulse on a view. scaleX and scaleY grow from 1 to 1.5 over 300 ms with
 * ease-in-out, then matching 300 ms animators bring them back to 1, about 600 ms in all. Each call
 * builds fresh animators, so nothing is kept between pulses, and overlapping calls on one view
 * compete for the same properties.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ScaleAnimHelper {
    private static ScaleAnimHelper sInstance;
    private static final Object lock = new Object();

    public static ScaleAnimHelper getInstance() {
        if (null == sInstance) {
            synchronized (lock) {
                sInstance = new ScaleAnimHelper();
            }
        }
        return sInstance;
    }

    public final void pulse(final View view) {
        ObjectAnimator scaleXUpValue = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleYUpValue = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f);
        ObjectAnimator scaleXDownValue = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleYDownValue = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f);

        scaleXUpValue.setDuration(300);
        scaleYUpValue.setDuration(300);
        scaleXDownValue.setDuration(300);
        scaleYDownValue.setDuration(300);

        scaleXUpValue.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYUpValue.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleXDownValue.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYDownValue.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleXUpValue.start();
        scaleYUpValue.start();

        // The shrink is triggered only by the X animator's end, through RepeatingAnimatorListener,
        // and it starts both shrink animators together.
        scaleXUpValue.addListener(new RepeatingAnimatorListener(this, scaleXDownValue, scaleYDownValue));
    }
}
