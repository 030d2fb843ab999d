package com.c3733.sdk.core.support.report;

import android.text.TextUtils;

import com.c3733.sdk.core.support.TrackingManager;
import com.c3733.sdk.params.PayParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports each paid order to the ad-tracking SDK once; reset() forgets the reported orders (on a
 * user change).
 */
public final class PayReporter {
    private static final PayReporter instance = new PayReporter();
    private final Set<String> reported = new HashSet<>();

    private PayReporter() {
    }

    public static PayReporter getInstance() {
        return instance;
    }

    public synchronized void reportPay(PayParams params) {
        if (params == null || TextUtils.isEmpty(params.order_id) || !reported.add(params.order_id)) return;
        TrackingManager.getInstance().reportPurchase("", params.order_id, params.productname, 1, "",
                "CNY", true, (int) params.amount, params.amount);
    }

    public synchronized void reset() {
        reported.clear();
    }
}
