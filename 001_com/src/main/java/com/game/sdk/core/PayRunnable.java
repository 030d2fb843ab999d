package com.game.sdk.core;

import android.app.Activity;

/** Runs the order request on the main thread when pay was called from another thread. */
final class PayRunnable implements Runnable {
    private CoreApi api;
    private Activity activity;

    PayRunnable(CoreApi api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    @Override
    public final void run() {
        api.requestPay(activity);
    }
}
