/*
 * Callback that receives the result model of an H5 payment from H5PayRunnable.
 */
package com.c3733.sdk.core.reward;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayResultListener {
    void onPayResult(H5PayResultModel resultModel);
}
