package com.c3733.sdk.core.ui.account;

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
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.item.GroupListener;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

/**
 * Settings page for overseas accounts: pick a security question (from the init config) and set
 * its answer, used later to recover the password.
 */
public final class SecurityPage extends LoginPage implements GroupListener {
    final SetupPage owner;
    private TextView questionText;
    private ListView questionList;
    EditText answerInput;
    private Button saveButton;
    private PermissionUtils question;

    public SecurityPage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
        questionList.setAdapter(new GroupListAdapter(context, this, SdkConfig.getInstance().questionList));
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.setSecurityQuestion, true);
        questionText = addLink(context, addRow(context, content), LocaleStrings.chooseSecurityQuestion,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        questionList = new ListView(context);
        questionList.setVisibility(View.GONE);
        content.addView(questionList, LayoutParams.MATCH_PARENT, scaleTo750(300));
        answerInput = addInput(context, content, LocaleStrings.setSecurityAnswer);
        saveButton = addButton(context, content, LocaleStrings.submit);
    }

    @Override
    public void onGroupSelected(PermissionUtils question) {
        this.question = question;
        questionText.setText(question.question);
        questionList.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        } else if (v == questionText) {
            questionList.setVisibility(View.VISIBLE);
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
        }
    }
}
