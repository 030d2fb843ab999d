package com.game.sdk.core;

import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.listener.OnLoginListener;

/**
 * Opens the login dialog on the main thread.
 */
final class LoginRunnable implements Runnable {
    private CoreApi api;
    private OnLoginListener listener;

    LoginRunnable(CoreApi api, OnLoginListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CoreApi.checkOrientation(api.activity);
        new LoginView(api.activity).setLoginListener(listener).showDialog();
    }
}
