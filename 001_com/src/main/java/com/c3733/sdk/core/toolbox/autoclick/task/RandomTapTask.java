package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * One 10 ms tick of a held press: the finger stays on the spot.
 */
final class RandomTapTask extends TouchEventTask {

    RandomTapTask(ClickPlayer player, float x, float y, long downTime) {
        super(x, y, downTime, MotionEvent.ACTION_MOVE);
    }
}
