/*
 * Takes the return URL from an H5 payment result and posts it to the main looper for the
 * ReturnUrlListener. A null listener drops the result.
 */
package com.c3733.sdk.core.reward;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

final class PayReturnDispatcher implements H5PayResultListener {
    final ReturnUrlListener listener;

    PayReturnDispatcher(ReturnUrlListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPayResult(H5PayResultModel model) {
        String returnUrl = model.getReturnUrl();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new ReturnUrlRunnable(this, returnUrl));
        }
    }
}
