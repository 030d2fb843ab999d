package com.c3733.sdk.core.ui.verify;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.page.HwLoginView;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.StringUtils;

/**
 * Settings page "change password": an SMS code (of the given type) to the bound phone, then the
 * new password. Success tells the callback and closes the page.
 */
public final class PhoneVerifyPage extends LoginPage {
    final SetupPage owner;
    private String type, mobile, countryCode;
    private SelectCallback callback;
    EditText mobileInput, codeInput;
    PasswordInputView passwordInput;
    private Button sendButton, confirmButton;

    public PhoneVerifyPage(Context context, SetupPage owner, String type, String mobile, String countryCode,
                           SelectCallback callback) {
        super(null, context);
        this.owner = owner;
        this.type = type;
        this.countryCode = countryCode;
        this.callback = callback;
        this.mobile = StringUtils.isEmpty(mobile) ? UserInfo.getInstance().mobile : mobile;
        mobileInput.setText(this.mobile);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.changePassword, true);
        mobileInput = addInput(context, content, LocaleStrings.enterPhoneNumber);
        codeInput = addInput(context, content, LocaleStrings.enterVerifyCode);
        passwordInput = addPassword(context, content, LocaleStrings.enterNewPassword);
        sendButton = addButton(context, content, LocaleStrings.getVerifyCode);
        confirmButton = addButton(context, content, LocaleStrings.confirmModify);
    }

    @Override
    public void onClick(View v) {
        String phone = mobileInput.getText().toString().trim();
        if (v == backView) {
            owner.hidePopup();
        } else if (StringUtils.isEmpty(phone)) {
            showError(LocaleStrings.enterPhoneNumber);
        } else if (v == sendButton) {
            LoadingDialogs.showForCurrentActivity();
            ApiClient.sendSms(phone, countryCode, type, false, new ResultCallback(this, owner, null, false));
        } else if (v == confirmButton) {
            String code = codeInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            if (StringUtils.isEmpty(code)) {
                showError(LocaleStrings.enterVerifyCode);
            } else if (!AccountSwitchInfo.isValidPassword(password)) {
                showError(LocaleStrings.passwordEmpty);
            } else {
                LoadingDialogs.showForCurrentActivity();
                ApiClient.resetPassword(phone, "", "", code, countryCode, password, "", "",
                        new ResultCallback(this, owner, callback, true));
            }
        }
    }

    /** Toasts the server's message; on success tells the callback and, if asked, closes the page. */
    public static class ResultCallback extends HwLoginView.ResultCallback {
        private SetupPage owner;
        private SelectCallback callback;
        private boolean close;

        public ResultCallback(LoginPage page, SetupPage owner, SelectCallback callback, boolean close) {
            super(page, false);
            this.owner = owner;
            this.callback = callback;
            this.close = close;
        }

        @Override
        protected void onDone() {
            if (callback != null) {
                callback.onSelect();
            }
            if (close) {
                owner.hidePopup();
            }
        }
    }
}
