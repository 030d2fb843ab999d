package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.login.QuestionPage;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;
import com.game.sdk.core.StringUtils;

/**
 * Settings page for overseas accounts: pick a security question (from the init config) and set
 * its answer, used later to recover the password.
 */
public final class SecurityPage extends QuestionPage {
    final SetupPage owner;
    EditText answerInput;
    private Button saveButton;

    public SecurityPage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.setSecurityQuestion, true);
        addQuestionPicker(context);
        answerInput = addInput(context, content, LocaleStrings.setSecurityAnswer);
        saveButton = addButton(context, content, LocaleStrings.submit);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        } else if (v == saveButton) {
            String answer = answerInput.getText().toString().trim();
            if (question == null) {
                showError(LocaleStrings.chooseSecurityQuestion);
            } else if (StringUtils.isEmpty(answer)) {
                showError(LocaleStrings.setSecurityAnswerShort);
            } else {
                LoadingDialogs.showForCurrentActivity();
                ApiClient.setSecurity(question.id, answer, new PhoneVerifyPage.ResultCallback(this, owner, null, true));
            }
        } else {
            super.onClick(v);
        }
    }
}
