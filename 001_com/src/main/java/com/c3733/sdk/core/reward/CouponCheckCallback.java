/*
 * Handles the server's answer to a coupon check: a successful reply stores in the shared manager
 * whether a coupon exists, and the float host hears of a coupon only when one exists and
 * couponChecked is still false.
 */
package com.c3733.sdk.core.reward;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.ui.floatview.FloatHost;

final class CouponCheckCallback extends ResponseCallback {

    private CouponManager manager;
    private FloatHost fh;

    CouponCheckCallback(CouponManager mgr, FloatHost floatHost) {
        manager = mgr;
        fh = floatHost;
    }

    @Override
    public final void onSuccess(JsonResponse jsonObject) {
        super.onSuccess(jsonObject);
        if (jsonObject.isSuccess()) {
            // A reply without exist_coupon counts as no coupon, which also overwrites an earlier
            // true.
            manager.hasCoupon = jsonObject.getBoolean("exist_coupon", false);
            if (manager.hasCoupon && !manager.couponChecked) {
                // The menu may not exist yet, so it is refreshed only when present; the host flag
                // is set either way.
                if (fh.getMenu() != null) {
                    fh.getMenu().refresh();
                }
                fh.setHasCoupon(true);
            }
        }
    }

}
