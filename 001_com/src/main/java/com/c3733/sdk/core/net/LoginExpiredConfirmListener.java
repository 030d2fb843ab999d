/*
 * Handles confirmation of the login-expired dialog: sends two local broadcasts, turns off
 * auto-login, then schedules LoginExpiredDelayTask.
 */
package com.c3733.sdk.core.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;
import com.c3733.sdk.utils.LightBroadcastManager;

final class LoginExpiredConfirmListener implements ConfirmListener {
    private LoginExpiredDialogTask task;

    LoginExpiredConfirmListener(LoginExpiredDialogTask t) {
        task = t;
    }

    @Override
    public final void onConfirm() {
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.3733sdk.close_login"));

        LightBroadcastManager.getInstance().sendBroadcast(new Intent("c_f_c"));

        // client set to non-auto-login status
        SdkConfig.setAutoLogin(false);

        // LoginExpiredDelayTask runs on the main thread 500 ms after confirmation, after the
        // broadcasts and the auto-login change.
        new Handler(Looper.getMainLooper()).postDelayed(new LoginExpiredDelayTask(this), 500);
    }

    @Override
    public final void onCancel() {
    }
}
