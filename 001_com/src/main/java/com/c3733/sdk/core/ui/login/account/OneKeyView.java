package com.c3733.sdk.core.ui.login.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Quick registration: a random account name and password are shown; "enter game" registers them
 * and logs in, remembering both.
 */
public final class OneKeyView extends LoginPage {
    private TextView accountText;
    private Button enterButton;
    String name, password;

    public OneKeyView(LoginView loginView, Context context) {
        super(loginView, context);
        Random random = new SecureRandom();
        name = "u" + (10000000 + random.nextInt(90000000));
        password = String.valueOf(100000 + random.nextInt(900000));
        accountText.setText(LocaleStrings.account + "：" + name + "\n" + LocaleStrings.enterPassword + "：" + password);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.quickSignup, true);
        TextView hint = ViewFactory.createTextView(context, LocaleStrings.accountsRandomGenerated, 0xFF757575,
                Gravity.LEFT, false, scaleTo750(24));
        content.addView(hint);
        accountText = ViewFactory.createTextView(context, "", 0xFF000000, Gravity.LEFT, true, scaleTo750(30));
        accountText.setPadding(0, scaleTo750(24), 0, 0);
        content.addView(accountText);
        enterButton = addButton(context, content, LocaleStrings.enterGame);
    }

    @Override
    public void onClick(View v) {
        if (v == enterButton) {
            LoadingDialogs.show(getContext());
            ApiClient.register(name, password, new AccountLoginCallback(this, name, password, 0, true));
        } else {
            super.onClick(v);
        }
    }
}
