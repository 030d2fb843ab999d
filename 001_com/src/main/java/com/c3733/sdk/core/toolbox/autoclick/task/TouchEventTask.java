package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * One touch event of a played press or swipe, posted on the player's handler: the finger goes
 * down, moves or comes up at (x, y) of the gesture that started at downTime.
 */
abstract class TouchEventTask implements Runnable {
    private final float x;
    private final float y;
    private final long downTime;
    private final int action;

    TouchEventTask(float x, float y, long downTime, int action) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.action = action;
    }

    @Override
    public final void run() {
        MotionEvent event = ProxyUtils.obtainTouchEvent(downTime, x, y, action);
        TouchDispatcher.getInstance().dispatchEvent(event);
        event.recycle();
    }
}
