/*
 * Dismisses the owning LoginView's dialog when the close-login broadcast arrives; LoginView
 * registers it on attach for that one action.
 */
package com.c3733.sdk.core.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoginCloseReceiver extends BroadcastReceiver {
    private LoginView loginView;

    LoginCloseReceiver(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if ("action.3733sdk.close_login".equals(intent.getAction())) {
            loginView.dismissDialog();
        }
    }
}
