package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;


import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.setup.SetupPage;

/**
 * Settings page shown once the real-name check has passed: the verified state.
 */
public final class AuthStatusPage extends LoginPage {
    final SetupPage owner;

    public AuthStatusPage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
        content.addView(ViewFactory.createTextView(context, LocaleStrings.verified, 0xFF333333, Gravity.CENTER, false,
                scaleTo750(28)), LayoutParams.MATCH_PARENT, scaleTo750(120));
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.realNameVerify, true);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        }
    }
}
