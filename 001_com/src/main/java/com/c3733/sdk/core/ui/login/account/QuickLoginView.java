package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.c3733.sdk.core.message.model.UserInfo;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.game.sdk.core.SdkConfig;

/**
 * Logs the saved account (or the cloud host's player) in by itself after a short delay. The
 * saved login type picks the request: 0 name and password, 1 phone with the s1/s2 tokens, 2 the
 * saved token. "Switch account" stops it and goes back to the form.
 */
public final class QuickLoginView extends LoginPage implements Runnable {
    static final long DELAY = 1500L;
    private TextView nameText;
    private Button switchButton;
    private Account account;
    private UserInfo user;

    public QuickLoginView(LoginView loginView, Context context) {
        super(loginView, context);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.autoLoggingIn, false);
        nameText = ViewFactory.createTextView(context, "", 0xFF000000, Gravity.CENTER, true, scaleTo750(32));
        content.addView(nameText, LayoutParams.MATCH_PARENT, scaleTo750(80));
        switchButton = addButton(context, content, LocaleStrings.switchAccount);
    }

    public final void setAccount(Account account) {
        this.account = account;
        nameText.setText(account.name);
        postDelayed(this, DELAY);
    }

    public final void setUserInfo(UserInfo user) {
        this.user = user;
        nameText.setText(user.getUserName());
        postDelayed(this, DELAY);
    }

    @Override
    public void run() {
        if (user != null) {
            ApiClient.tokenLogin(user.getUserName(), user.getOnceToken(),
                    new AccountLoginCallback(this, user.getUserName(), "", 2, false));
            return;
        }
        switch (SdkConfig.getLoginType()) {
            case 1:
                ApiClient.phoneLogin(account.name, account.phone, account.email, account.realName,
                        new AccountLoginCallback(this, account.name, "", 1, false));
                break;
            case 2:
                ApiClient.tokenLogin(account.name, SdkConfig.getAuthToken(),
                        new AccountLoginCallback(this, account.name, "", 2, false));
                break;
            default:
                ApiClient.login(account.name, account.password,
                        new AccountLoginCallback(this, account.name, account.password, 0, true));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == switchButton) {
            removeCallbacks(this);
            loginView.handleBack();
        }
    }
}
