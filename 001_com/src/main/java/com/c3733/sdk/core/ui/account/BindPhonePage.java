package com.c3733.sdk.core.ui.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;

/**
 * Settings page for an account with a bound phone: the number, and "change password" by SMS code.
 */
public final class BindPhonePage extends LoginPage {
    final SetupPage owner;
    private Button changeButton;

    public BindPhonePage(Context context, SetupPage owner) {
        super(null, context);
        this.owner = owner;
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.bindPhoneNumber, true);
        content.addView(ViewFactory.createTextView(context, UserInfo.getInstance().mobile, 0xFF333333, Gravity.CENTER,
                true, scaleTo750(32)), LayoutParams.MATCH_PARENT, scaleTo750(100));
        changeButton = addButton(context, content, LocaleStrings.changePassword);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            owner.hidePopup();
        } else if (v == changeButton) {
            owner.showPopupAt(new PhoneVerifyPage(getContext(), owner, "2", UserInfo.getInstance().mobile, "", null));
        }
    }
}
