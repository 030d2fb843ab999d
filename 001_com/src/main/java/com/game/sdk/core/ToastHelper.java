package com.game.sdk.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the caller's own context (the auto-clicker's overlay windows).
 */
public final class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    public void showMessage(Context context, String msg) {
        if (context == null || StringUtils.isEmpty(msg)) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
