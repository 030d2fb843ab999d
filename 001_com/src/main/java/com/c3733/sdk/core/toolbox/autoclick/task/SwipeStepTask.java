package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * Moves the finger of a swipe to the point of the given step on the line from start to end.
 */
final class SwipeStepTask implements Runnable {
    private final ClickPlayer player;
    private final float x;
    private final float y;
    private final long downTime;

    SwipeStepTask(ClickPlayer player, float fromX, float fromY, float toX, float toY, int totalSteps, int step, long downTime) {
        this.player = player;
        // Step 0 of 20 is one twentieth of the way, the last step reaches the end point.
        float fraction = totalSteps <= 0 ? 1f : Math.min(1f, (step + 1) / (float) totalSteps);
        this.x = fromX + (toX - fromX) * fraction;
        this.y = fromY + (toY - fromY) * fraction;
        this.downTime = downTime;
    }

    @Override
    public final void run() {
        MotionEvent event = ProxyUtils.obtainTouchEvent(downTime, x, y, MotionEvent.ACTION_MOVE);
        TouchDispatcher.getInstance().dispatchEvent(event);
        event.recycle();
    }
}
