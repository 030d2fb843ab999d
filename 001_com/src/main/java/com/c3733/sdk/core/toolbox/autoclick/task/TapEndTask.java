package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

/**
 * Lifts the finger at the end of a press.
 */
final class TapEndTask extends TouchEventTask {

    TapEndTask(ClickPlayer player, float x, float y, long downTime) {
        super(x, y, downTime, MotionEvent.ACTION_UP);
    }
}
