package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * Lifts the finger of a swipe at its end point.
 */
final class SwipeEndTask implements Runnable {
    private final ClickPlayer player;
    private final float toX;
    private final float toY;
    private final long downTime;

    SwipeEndTask(ClickPlayer player, float fromX, float fromY, float toX, float toY, long downTime) {
        this.player = player;
        this.toX = toX;
        this.toY = toY;
        this.downTime = downTime;
    }

    @Override
    public final void run() {
        MotionEvent event = ProxyUtils.obtainTouchEvent(downTime, toX, toY, MotionEvent.ACTION_UP);
        TouchDispatcher.getInstance().dispatchEvent(event);
        event.recycle();
    }
}
