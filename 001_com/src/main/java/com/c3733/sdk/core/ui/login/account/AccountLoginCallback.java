package com.c3733.sdk.core.ui.login.account;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.game.sdk.core.SdkConfig;

/**
 * Reply of a name/password login, a registration or a token login. Success records the login type
 * and hands the account to the login view; any failure toasts the server's message and the page
 * stays as it is.
 */
public final class AccountLoginCallback extends ResponseCallback {
    private LoginPage page;
    private String name, password;
    private int loginType;
    private boolean remember;

    public AccountLoginCallback(LoginPage page, String name, String password, int loginType, boolean remember) {
        this.page = page;
        this.name = name;
        this.password = password;
        this.loginType = loginType;
        this.remember = remember;
    }

    @Override
    public final void onFailure(int code, String msg) {
        LoadingDialogs.dismiss();
        page.showError(msg);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        if (!response.isSuccess()) {
            page.showError(response.getMessage());
            return;
        }
        // The reply carries a (id), b (token) and c (bound); name and password are the ones typed.
        Account account = new Account(response);
        account.name = name;
        account.password = password;
        SdkConfig.setLoginType(loginType);
        if (loginType == 2) {
            SdkConfig.setUsername(name);
            SdkConfig.saveAuthToken(account.alias);
        }
        page.loginView.handleLoginSuccess(account, remember);
    }
}
