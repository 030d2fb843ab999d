package com.c3733.sdk.core.ui.floatview.dialog;

import android.content.Context;

import com.c3733.sdk.core.res.LocaleStrings;
import com.game.sdk.core.CoreApi;

/**
 * Bind prompt for a one-click sub-account (before pay, before exit, or on server code -8):
 * "bind now" opens the float menu's phone-binding page unless a listener takes it; "later" goes
 * to the listener's onCancel.
 */
public final class PayConfirmDialog implements ConfirmListener {
    private Context context;
    private String message = LocaleStrings.newAccountMustBindPhone;
    private ConfirmListener listener;

    public PayConfirmDialog(Context context) {
        this.context = context;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void show() {
        new ConfirmDialog(context).showConfirmWithCancel(LocaleStrings.phoneBindPrompt, message,
                LocaleStrings.bindNow, LocaleStrings.sayLater, this);
    }

    public final void showDialog() {
        show();
    }

    @Override
    public final void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        } else {
            CoreApi.showBindPage();
        }
    }

    @Override
    public final void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
