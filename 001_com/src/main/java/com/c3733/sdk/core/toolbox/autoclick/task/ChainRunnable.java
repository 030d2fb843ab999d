/*
 * Delayed Handler message from ClickPlayer.scheduleRun; running it calls the owner's runNextTask
 * to advance playback.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

final class ChainRunnable implements Runnable {
    private ClickPlayer owner;

    ChainRunnable(ClickPlayer clickPlayer) {
        this.owner = clickPlayer;
    }

    @Override
    public final void run() {
        this.owner.runNextTask();
    }
}
