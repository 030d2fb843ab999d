package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Stand-in for the Alipay SDK's PayTask (billing is not rebuilt here). The served Alipay SDK has
 * no h5Pay(String, boolean); this one answers every H5 pay as unpaid: no return URL.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public H5PayResultModel h5Pay(String url, boolean showLoading) {
        return new H5PayResultModel("");
    }
}
