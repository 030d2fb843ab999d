package com.game.sdk.core;

import android.app.Activity;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginResultNotifier;
import com.c3733.sdk.listener.OnLoginListener;

/**
 * Reply of the sub-account token check made by login() after switchTo(): a valid sub-account is
 * logged in directly and the game hears the login; otherwise the switch is dropped and the normal
 * login dialog opens.
 */
final class LoginByTokenCallback extends ResponseCallback {
    private CoreApi api;
    private AccountSwitchInfo account;
    private OnLoginListener listener;
    private Activity activity;

    LoginByTokenCallback(CoreApi api, AccountSwitchInfo account, OnLoginListener listener, Activity activity) {
        this.api = api;
        this.account = account;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JsonResponse resp) {
        LoadingDialogs.dismiss();
        api.switchedAccount = null;
        if (resp.isSuccess()) {
            Account user = new Account(resp);
            user.name = account.name;
            user.gameInfo = account;
            CoreApi.loginSuccess(user);
            new LoginResultNotifier(activity, listener).notifyResult();
        } else {
            StringUtils.showToast(resp.getMessage());
            api.login(activity, listener);
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        LoadingDialogs.dismiss();
        api.switchedAccount = null;
        StringUtils.showToast(msg);
        api.login(activity, listener);
    }
}
