/*
 * Runnable that SetupPage.logoutDelayed posts to the main looper; when it runs it calls the core
 * API's logout.
 */
package com.c3733.sdk.core.ui.setup;

import com.game.sdk.core.CoreApi;

final class LogoutTask implements Runnable {
    private SetupPage page;

    LogoutTask(SetupPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        CoreApi.getCoreApi().logout();
    }
}
