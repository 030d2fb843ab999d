package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * A 20 ms sub-tick inside a long press tick, so the press keeps reporting while held.
 */
final class RandomClickTask extends TouchEventTask {

    RandomClickTask(ClickPlayer player, float x, float y, long downTime) {
        super(x, y, downTime, MotionEvent.ACTION_MOVE);
    }
}
