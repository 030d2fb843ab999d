package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * Puts the finger down at the start of a press.
 */
final class TapTask extends TouchEventTask {

    TapTask(ClickPlayer player, float x, float y, long downTime) {
        super(x, y, downTime, MotionEvent.ACTION_DOWN);
    }
}
