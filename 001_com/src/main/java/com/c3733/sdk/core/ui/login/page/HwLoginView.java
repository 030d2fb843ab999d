package com.c3733.sdk.core.ui.login.page;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.StringUtils;

/**
 * Password recovery for overseas accounts: a code sent to the bound email, then a new password.
 */
public final class HwLoginView extends LoginPage {
    EditText emailInput, codeInput;
    PasswordInputView passwordInput;
    private Button sendButton, confirmButton;

    public HwLoginView(LoginView loginView, Context context) {
        super(loginView, context);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.resetPassword, true);
        emailInput = addInput(context, content, LocaleStrings.enterEmail);
        codeInput = addInput(context, content, LocaleStrings.emailVerifyCode);
        passwordInput = addPassword(context, content, LocaleStrings.enterNewPassword);
        sendButton = addButton(context, content, LocaleStrings.getVerifyCode);
        confirmButton = addButton(context, content, LocaleStrings.resetPassword);
    }

    @Override
    public void onClick(View v) {
        String email = emailInput.getText().toString().trim();
        if (v == sendButton) {
            if (StringUtils.isEmpty(email)) {
                showError(LocaleStrings.enterEmail);
                return;
            }
            LoadingDialogs.show(getContext());
            ApiClient.sendEmail(email, "4", new ResultCallback(this, false));
        } else if (v == confirmButton) {
            String code = codeInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(email)) {
                showError(LocaleStrings.enterEmail);
            } else if (StringUtils.isEmpty(code)) {
                showError(LocaleStrings.enterVerifyCode);
            } else if (!AccountSwitchInfo.isValidPassword(password)) {
                showError(LocaleStrings.passwordFormatHint);
            } else {
                LoadingDialogs.show(getContext());
                ApiClient.resetPassword("", "", email, code, "", password, "", "", new ResultCallback(this, true));
            }
        } else {
            super.onClick(v);
        }
    }

    /** Toasts the server's message; a successful reset goes back to the form. */
    public static class ResultCallback extends ResponseCallback {
        private LoginPage page;
        private boolean back;

        public ResultCallback(LoginPage page, boolean back) {
            this.page = page;
            this.back = back;
        }

        @Override
        public void onFailure(int code, String msg) {
            LoadingDialogs.dismiss();
            page.showError(msg);
        }

        @Override
        public void onSuccess(JsonResponse response) {
            LoadingDialogs.dismiss();
            page.showError(response.getMessage());
            if (response.isSuccess()) {
                onDone();
            }
        }

        /** Runs after a successful answer. */
        protected void onDone() {
            if (back) {
                page.loginView.handleBack();
            }
        }
    }
}
