package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * One 10 ms tick of a held press: the finger stays on the spot.
 */
final class RandomTapTask implements Runnable {
    private final ClickPlayer player;
    private final float x;
    private final float y;
    private final long downTime;

    RandomTapTask(ClickPlayer player, float x, float y, long downTime) {
        this.player = player;
        this.x = x;
        this.y = y;
        this.downTime = downTime;
    }

    @Override
    public final void run() {
        MotionEvent event = ProxyUtils.obtainTouchEvent(downTime, x, y, MotionEvent.ACTION_MOVE);
        TouchDispatcher.getInstance().dispatchEvent(event);
        event.recycle();
    }
}
