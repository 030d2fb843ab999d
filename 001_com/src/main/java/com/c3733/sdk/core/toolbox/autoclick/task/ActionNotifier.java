package com.c3733.sdk.core.toolbox.autoclick.task;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * Posted when one target is done: moves the chain on to the next target while playback is on.
 */
final class ActionNotifier implements Runnable {
    private final ClickPlayer player;

    ActionNotifier(ClickPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (player.aborted || !AutoClicker.getInstance().isActive()) {
            return;
        }
        player.taskIndex++;
        player.runNextTask();
    }
}
