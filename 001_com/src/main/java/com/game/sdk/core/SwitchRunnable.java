package com.game.sdk.core;

import com.c3733.sdk.core.reward.LaunchRouter;

/**
 * Runs 500 ms after switchTo(): closes the floats and tells the game that the player logged out,
 * so the game logs in again; that login() checks the chosen sub-account with the current token
 * and logs it in.
 */
final class SwitchRunnable implements Runnable {
    private CoreApi api;

    SwitchRunnable(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void run() {
        api.closeAllFloat();
        LaunchRouter.broadcastLogout();
    }
}
