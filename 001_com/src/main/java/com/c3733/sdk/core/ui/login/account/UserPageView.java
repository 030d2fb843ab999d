package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.ui.login.QuestionPage;
import com.c3733.sdk.core.ui.login.page.HwLoginView;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.StringUtils;

/**
 * Password recovery by security question, for an account that set one: pick the question, answer
 * it and give the new password.
 */
public final class UserPageView extends QuestionPage {
    private String account;
    EditText answerInput;
    PasswordInputView passwordInput;
    private Button confirmButton;

    public UserPageView(LoginView loginView, Context context, String account) {
        super(loginView, context);
        this.account = account;
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.resetPassword, true);
        addQuestionPicker(context);
        answerInput = addInput(context, content, LocaleStrings.enterSecurityAnswer);
        passwordInput = addPassword(context, content, LocaleStrings.enterNewPassword);
        confirmButton = addButton(context, content, LocaleStrings.resetPassword);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            String answer = answerInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            if (question == null) {
                showError(LocaleStrings.chooseSecurityQuestion);
            } else if (StringUtils.isEmpty(answer)) {
                showError(LocaleStrings.enterSecurityAnswer);
            } else if (!AccountSwitchInfo.isValidPassword(password)) {
                showError(LocaleStrings.passwordFormatHint);
            } else {
                LoadingDialogs.show(getContext());
                ApiClient.resetPassword("", account, "", String.valueOf(question.id), "", password, "", answer,
                        new HwLoginView.ResultCallback(this, true));
            }
        } else {
            super.onClick(v);
        }
    }
}
