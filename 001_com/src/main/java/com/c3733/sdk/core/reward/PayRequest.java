package com.c3733.sdk.core.reward;

import android.content.Context;

/**
 * An Alipay H5 pay started from an activity: the Alipay SDK runs on its own thread, and the return
 * URL of its result reaches the listener on the main thread.
 */
public final class PayRequest {
    final Context context;

    public PayRequest(Context context) {
        this.context = context;
    }

    public final void h5Pay(String url, boolean showLoading, ReturnUrlListener listener) {
        new Thread(new H5PayRunnable(this, url, showLoading, new PayReturnDispatcher(listener))).start();
    }
}
