package com.c3733.sdk.core.ui.pay.result;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.pay.PayDialog;

/** Tells the player a payment went through; closing it queries the order and ends the pay dialog. */
public final class PayResultDialog implements DialogInterface.OnDismissListener {
    private final PayDialog host;
    private String message;

    public PayResultDialog(PayDialog host) {
        this.host = host;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void show() {
        AlertDialog dialog = new AlertDialog.Builder(host.getActivity())
                .setTitle(LocaleStrings.paymentStatus)
                .setMessage(message)
                .setPositiveButton(LocaleStrings.ok, null)
                .create();
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        host.queryPayResult();
    }
}
