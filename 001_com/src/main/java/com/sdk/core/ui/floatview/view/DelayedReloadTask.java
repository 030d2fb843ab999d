package com.sdk.core.ui.floatview.view;

import com.game.sdk.core.CoreApi;

/**
 * Runs 500 ms after "switch account" in the menu: logs out, which tells the game to show its
 * login again.
 */
final class DelayedReloadTask implements Runnable {
    private final FloatMenuView owner;

    DelayedReloadTask(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CoreApi.getCoreApi().logout();
    }
}
