package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * Moves the finger of a swipe to the point of the given step on the line from start to end.
 */
class SwipeStepTask extends TouchEventTask {

    SwipeStepTask(ClickPlayer player, float fromX, float fromY, float toX, float toY, int totalSteps, int step, long downTime) {
        super(fromX + (toX - fromX) * fraction(totalSteps, step), fromY + (toY - fromY) * fraction(totalSteps, step),
                downTime, MotionEvent.ACTION_MOVE);
    }

    // Step 0 of 20 is one twentieth of the way, the last step reaches the end point.
    private static float fraction(int totalSteps, int step) {
        return totalSteps <= 0 ? 1f : Math.min(1f, (step + 1) / (float) totalSteps);
    }
}
