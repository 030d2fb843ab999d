package com.c3733.sdk.core.toolbox.autoclick.task;

/**
 * Repeats the current swipe point while a long step is waited out.
 */
final class SwipeRepeatTask extends SwipeStepTask {

    SwipeRepeatTask(ClickPlayer player, float fromX, float fromY, float toX, float toY, int totalSteps, int step, long downTime) {
        super(player, fromX, fromY, toX, toY, totalSteps, step, downTime);
    }
}
