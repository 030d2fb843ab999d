/*
 * Runs one H5 payment. PayTask.h5Pay gets the URL and the loading flag, using the request's
 * context cast to Activity. The returned model goes to the callback on whichever thread ran this
 * runnable.
 */
package com.c3733.sdk.core.reward;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

final class H5PayRunnable implements Runnable {
    private PayRequest payContext;
    private String payUrl;
    private boolean showLoading;
    private H5PayResultListener callback;

    H5PayRunnable(PayRequest payContext, String payUrl, boolean showLoading, H5PayResultListener callback) {
        this.payContext = payContext;
        this.payUrl = payUrl;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public final void run() {
        H5PayResultModel model = (new PayTask((Activity) payContext.context)).h5Pay(payUrl, showLoading);
        callback.onPayResult(model);
    }
}
