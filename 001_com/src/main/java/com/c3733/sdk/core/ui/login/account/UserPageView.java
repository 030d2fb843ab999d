package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.adapter.GroupListAdapter;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.ui.login.item.GroupListener;
import com.c3733.sdk.core.ui.login.page.HwLoginView;
import com.c3733.sdk.core.widget.PasswordInputView;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * Password recovery by security question, for an account that set one: pick the question, answer
 * it and give the new password.
 */
public final class UserPageView extends LoginPage implements GroupListener {
    private String account;
    private TextView questionText;
    private ListView questionList;
    EditText answerInput;
    PasswordInputView passwordInput;
    private Button confirmButton;
    private PermissionUtils question;

    public UserPageView(LoginView loginView, Context context, String account) {
        super(loginView, context);
        this.account = account;
        questionList.setAdapter(new GroupListAdapter(context, this, SdkConfig.getInstance().questionList));
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.resetPassword, true);
        questionText = addLink(context, addRow(context, content), LocaleStrings.chooseSecurityQuestion,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        questionList = new ListView(context);
        questionList.setVisibility(View.GONE);
        content.addView(questionList, LayoutParams.MATCH_PARENT, scaleTo750(300));
        answerInput = addInput(context, content, LocaleStrings.enterSecurityAnswer);
        passwordInput = new PasswordInputView(context);
        passwordInput.setHint(LocaleStrings.enterNewPassword);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(78));
        params.topMargin = scaleTo750(24);
        content.addView(passwordInput, params);
        confirmButton = addButton(context, content, LocaleStrings.resetPassword);
    }

    @Override
    public void onGroupSelected(PermissionUtils question) {
        this.question = question;
        questionText.setText(question.question);
        questionList.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == questionText) {
            questionList.setVisibility(View.VISIBLE);
        } else if (v == confirmButton) {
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
