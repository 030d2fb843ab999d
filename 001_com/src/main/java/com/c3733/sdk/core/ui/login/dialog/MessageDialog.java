package com.c3733.sdk.core.ui.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.c3733.sdk.core.res.LocaleStrings;

/**
 * A title, a message and one button that closes it; an empty button text reads "OK".
 */
public final class MessageDialog {
    private AlertDialog.Builder builder;

    public MessageDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public final MessageDialog setTitleMessage(String title, String message, String button) {
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(button) ? LocaleStrings.ok : button, null);
        return this;
    }

    public final AlertDialog show() {
        return builder.show();
    }
}
