/*
 * Unregisters LoginView's close-login receiver and clears the field, so a later run finds null and
 * does nothing; LoginView posts this task after detaching.
 */
package com.c3733.sdk.core.ui.login;

import com.c3733.sdk.utils.LightBroadcastManager;

final class LoginCloseTask implements Runnable {
    private LoginView loginView;

    LoginCloseTask(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void run() {
        if (loginView.closeReceiver != null) {
            LightBroadcastManager.getInstance().unregisterReceiver(loginView.closeReceiver);
            loginView.closeReceiver = null;
        }
    }
}
