/*
 * Receives the result of the certification request sent by LoginView. Both callbacks first dismiss
 * the loading dialog. A failure or an unsuccessful response shows the message and leaves the form
 * open. Success marks the user verified, broadcasts an account refresh, notifies the view's
 * listener and closes the dialog.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.content.Intent;
import android.text.TextUtils;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.utils.LightBroadcastManager;

final class LoginCallback extends ResponseCallback {

    private LoginView loginView;

    LoginCallback(LoginView view) {
        loginView = view;
    }

    @Override
    public final void onFailure(int code, String msg) {
        LoadingDialogs.dismiss();
        loginView.showError(msg);
    }

    @Override
    public final void onSuccess(JsonResponse resp) {
        LoadingDialogs.dismiss();
        if (resp.isSuccess()) {
            // Set before the broadcast and the listener call, so both see the updated status.
            UserInfo.getInstance().authStatus = 1;
            LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.3733sdk,account.refresh"));
            if (!TextUtils.isEmpty(resp.getMessage())) {
                StringUtils.showToast(resp.getMessage());
            }
            if (loginView.listener != null) {
                loginView.listener.onVerified();
            }
            loginView.dialog.dismiss();
        } else {
            loginView.showError(resp.getMessage());
        }
    }
}
