package com.c3733.sdk.core.net;

import com.game.sdk.core.CoreApi;

/**
 * Runs after the expired-login notice is confirmed: the player is logged out, so the game hears
 * the logout and logs in again.
 */
final class LoginExpiredDelayTask implements Runnable {
    private final LoginExpiredConfirmListener listener;

    LoginExpiredDelayTask(LoginExpiredConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        CoreApi api = CoreApi.getCoreApi();
        if (api != null) {
            api.logout();
        }
    }
}
