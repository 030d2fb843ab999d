package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.StringUtils;

/**
 * Account registration: name, password and its repeat; a registered account is logged in at once.
 */
public final class PageView extends LoginPage {
    EditText nameInput;
    PasswordInputView passwordInput, repeatInput;
    private Button registerButton;

    public PageView(LoginView loginView, Context context, String name) {
        super(loginView, context);
        nameInput.setText(name);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.accountRegister, true);
        nameInput = addInput(context, content, LocaleStrings.enterUsername);
        passwordInput = addPassword(context, content, LocaleStrings.enterPassword);
        repeatInput = addPassword(context, content, LocaleStrings.reenterPassword);
        registerButton = addButton(context, content, LocaleStrings.register);
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            String name = nameInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(name)) {
                showError(LocaleStrings.usernameEmpty);
            } else if (!AccountSwitchInfo.isValidPassword(password)) {
                showError(LocaleStrings.passwordFormatHint);
            } else if (!password.equals(repeatInput.getText().toString())) {
                showError(LocaleStrings.passwordMismatch);
            } else {
                LoadingDialogs.show(getContext());
                ApiClient.register(name, password, new AccountLoginCallback(this, name, password, 0, true));
            }
        } else {
            super.onClick(v);
        }
    }
}
