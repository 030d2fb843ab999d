package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * Lifts the finger of a swipe at its end point.
 */
final class SwipeEndTask extends TouchEventTask {

    SwipeEndTask(ClickPlayer player, float fromX, float fromY, float toX, float toY, long downTime) {
        super(toX, toY, downTime, MotionEvent.ACTION_UP);
    }
}
