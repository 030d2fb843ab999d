package com.c3733.sdk.core.ui.login;

import android.content.Context;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.listener.OnLoginListener;
import com.game.sdk.core.CoreApi;

/**
 * Tells the game that the login finished, with the id and token of the account CoreApi now holds.
 */
public final class LoginResultNotifier {
    private Context context;
    private OnLoginListener listener;

    public LoginResultNotifier(Context context, OnLoginListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void notifyResult() {
        Account account = CoreApi.getUserInfo();
        if (listener != null && account != null) {
            listener.loginSuccess(account.id, account.alias);
        }
    }
}
