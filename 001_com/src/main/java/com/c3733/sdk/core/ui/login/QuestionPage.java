package com.c3733.sdk.core.ui.login;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.adapter.GroupListAdapter;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.ui.login.item.GroupListener;
import com.game.sdk.core.SdkConfig;

/**
 * A page with a security question picker: a link that opens the list of questions (from the init
 * config); the picked question replaces the link's text and closes the list.
 */
public abstract class QuestionPage extends LoginPage implements GroupListener {
    private TextView questionText;
    private ListView questionList;
    protected PermissionUtils question;

    protected QuestionPage(LoginView loginView, Context context) {
        super(loginView, context);
        questionList.setAdapter(new GroupListAdapter(context, this, SdkConfig.getInstance().questionList));
    }

    /** Adds the link and the (hidden) list to the content column; called from initData. */
    protected final void addQuestionPicker(Context context) {
        questionText = addLink(context, addRow(context, content), LocaleStrings.chooseSecurityQuestion,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        questionList = new ListView(context);
        questionList.setVisibility(View.GONE);
        content.addView(questionList, LayoutParams.MATCH_PARENT, scaleTo750(300));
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
        } else {
            super.onClick(v);
        }
    }
}
