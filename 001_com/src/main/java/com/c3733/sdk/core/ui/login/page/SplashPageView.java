package com.c3733.sdk.core.ui.login.page;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;

/**
 * First page after the SDK's init on a new install: quick registration or the account form.
 */
public final class SplashPageView extends LoginPage {
    private Button quickButton, loginButton;

    public SplashPageView(LoginView loginView, Context context) {
        super(loginView, context);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, TaskItem.getAppName(context), false);
        TextView hint = ViewFactory.createTextView(context, LocaleStrings.noAccountYet, 0xFF757575, Gravity.CENTER,
                false, scaleTo750(26));
        content.addView(hint);
        quickButton = addButton(context, content, LocaleStrings.quickRegister);
        loginButton = addButton(context, content, LocaleStrings.accountLogin);
    }

    @Override
    public void onClick(View v) {
        if (v == quickButton) {
            loginView.showOnePage();
        } else if (v == loginButton) {
            loginView.showAccountForm();
        }
    }
}
