package com.c3733.sdk.core.ui.login.page;

import android.content.Context;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.dialog.MessageDialog;

/**
 * Daily reminder for overseas accounts without an email: bind one so the password can be recovered.
 */
public final class EmailBindDialog {
    private Context context;

    public EmailBindDialog(Context context) {
        this.context = context;
    }

    public final void showDialog() {
        new MessageDialog(context).setTitleMessage(LocaleStrings.bindEmail, LocaleStrings.enterEmail,
                LocaleStrings.iKnow).show();
    }
}
