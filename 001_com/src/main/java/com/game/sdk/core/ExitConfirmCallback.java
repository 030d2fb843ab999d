package com.game.sdk.core;

import android.app.Activity;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;
import com.c3733.sdk.listener.OnExitListener;

/**
 * Bind prompt shown to a one-click sub-account before exit: binding opens the float menu's
 * phone-binding page, skipping it goes on to the exit dialog.
 */
final class ExitConfirmCallback implements ConfirmListener {
    private CoreApi api;
    private Activity activity;
    private OnExitListener listener;

    ExitConfirmCallback(CoreApi api, Activity activity, OnExitListener listener) {
        this.api = api;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        CoreApi.showBindPage();
    }

    @Override
    public final void onCancel() {
        api.showExitDialog(activity, listener);
    }
}
