package com.game.sdk.core;

import android.app.Activity;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;

/**
 * Bind prompt shown to a one-click sub-account before paying: binding opens the float menu's
 * phone-binding page; skipping goes on to pay unless binding is required (requireBind 1).
 */
final class PayConfirmCallback implements ConfirmListener {
    private CoreApi api;
    private Activity activity;
    private PayParams params;
    private OnPaymentListener listener;

    PayConfirmCallback(CoreApi api, Activity activity, PayParams params, OnPaymentListener listener) {
        this.api = api;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        CoreApi.showBindPage();
    }

    @Override
    public final void onCancel() {
        if (SdkConfig.getInstance().requireBind == 1) {
            if (listener != null) {
                listener.payError(LocaleStrings.newAccountMustBindPhone);
            }
        } else {
            api.startPayFlow(activity, params, listener);
        }
    }
}
