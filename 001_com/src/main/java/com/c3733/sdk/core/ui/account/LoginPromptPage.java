package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * Settings page for an account without a phone: why to bind one, then the phone, its SMS code
 * and "bind now".
 */
public final class LoginPromptPage extends LoginPage {
    final SetupPage owner;
    EditText mobileInput, codeInput;
    private Button sendButton, bindButton;

    public LoginPromptPage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.bindPhoneNumber, true);
        content.addView(ViewFactory.createTextView(context, LocaleStrings.bindPhoneBenefit, 0xFF757575, Gravity.LEFT,
                false, scaleTo750(24)));
        mobileInput = addInput(context, content, LocaleStrings.enterPhoneNumber);
        codeInput = addInput(context, content, LocaleStrings.enterVerifyCode);
        sendButton = addButton(context, content, LocaleStrings.getVerifyCode);
        bindButton = addButton(context, content, LocaleStrings.bindNow);
    }

    @Override
    public void onClick(View v) {
        String mobile = mobileInput.getText().toString().trim();
        String countryCode = SdkConfig.getCountryCode();
        if (v == backView) {
            owner.hidePopup();
        } else if (StringUtils.isEmpty(mobile)) {
            showError(LocaleStrings.enterPhoneNumber);
        } else if (v == sendButton) {
            LoadingDialogs.showForCurrentActivity();
            ApiClient.sendSms(mobile, countryCode, "3", false, new PhoneVerifyPage.ResultCallback(this, owner, null, false));
        } else if (v == bindButton) {
            String code = codeInput.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                showError(LocaleStrings.enterVerifyCode);
                return;
            }
            LoadingDialogs.showForCurrentActivity();
            ApiClient.bindPhone(mobile, code, countryCode, new BindResult(this, mobile));
        }
    }

    /** A bound phone is kept in UserInfo at once, so the settings show it. */
    static final class BindResult extends PhoneVerifyPage.ResultCallback {
        private String mobile;

        BindResult(LoginPromptPage page, String mobile) {
            super(page, page.owner, null, true);
            this.mobile = mobile;
        }

        @Override
        public void onSuccess(JsonResponse response) {
            if (response.isSuccess()) {
                UserInfo.getInstance().mobile = mobile;
            }
            super.onSuccess(response);
        }
    }
}
