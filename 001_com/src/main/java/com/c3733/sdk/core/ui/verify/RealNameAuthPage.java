package com.c3733.sdk.core.ui.verify;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.widget.PasswordInputView;

/**
 * Settings page "change password" for overseas accounts (no phone): the old password, the new one
 * and its repeat.
 */
public final class RealNameAuthPage extends LoginPage {
    final SetupPage owner;
    private SelectCallback callback;
    PasswordInputView oldInput, newInput, repeatInput;
    private Button confirmButton;

    public RealNameAuthPage(Context context, SetupPage owner, SelectCallback callback) {
        super(null, context);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.modifyingUserPassword, true);
        oldInput = addPassword(context, content, LocaleStrings.enterPassword);
        newInput = addPassword(context, content, LocaleStrings.enterNewPassword);
        repeatInput = addPassword(context, content, LocaleStrings.reenterNewPassword);
        confirmButton = addButton(context, content, LocaleStrings.confirmModify);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        } else if (v == confirmButton) {
            String oldPassword = oldInput.getText().toString();
            String password = newInput.getText().toString();
            if (!AccountSwitchInfo.isValidPassword(oldPassword) || !AccountSwitchInfo.isValidPassword(password)) {
                showError(LocaleStrings.passwordEmpty);
            } else if (!password.equals(repeatInput.getText().toString())) {
                showError(LocaleStrings.passwordMismatch);
            } else {
                LoadingDialogs.showForCurrentActivity();
                ApiClient.resetPassword("", UserInfo.getInstance().username, "", "", "", password, oldPassword, "",
                        new PhoneVerifyPage.ResultCallback(this, owner, callback, true));
            }
        }
    }
}
