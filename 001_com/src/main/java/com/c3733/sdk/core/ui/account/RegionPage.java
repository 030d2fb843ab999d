package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.c3733.sdk.core.model.Account;
import com.game.sdk.core.CoreApi;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.setup.SetupPage;

/**
 * Settings page for overseas accounts with a region: the bound email.
 */
public final class RegionPage extends LoginPage {
    final SetupPage owner;

    public RegionPage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
        Account account = CoreApi.getUserInfo();
        content.addView(ViewFactory.createTextView(context, account == null ? "" : account.email, 0xFF333333, Gravity.CENTER, false,
                scaleTo750(28)), LayoutParams.MATCH_PARENT, scaleTo750(120));
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.bindEmail, true);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        }
    }
}
