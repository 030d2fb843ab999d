package com.game.sdk.core;

import android.app.Activity;

import com.c3733.sdk.listener.OnExitListener;

/**
 * Shows the exit dialog on the main thread.
 */
final class ExitRunnable implements Runnable {
    private CoreApi api;
    private Activity activity;
    private OnExitListener listener;

    ExitRunnable(CoreApi api, Activity activity, OnExitListener listener) {
        this.api = api;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        api.showExitDialog(activity, listener);
    }
}
