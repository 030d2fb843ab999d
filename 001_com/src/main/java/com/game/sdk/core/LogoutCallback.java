package com.game.sdk.core;

/**
 * Posted by logoutWithAuth(): logs the player out once the close broadcast has been handled.
 */
final class LogoutCallback implements Runnable {

    @Override
    public final void run() {
        CoreApi api = CoreApi.getCoreApi();
        if (api != null) {
            api.logout();
        }
    }
}
