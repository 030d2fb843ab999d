package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.callback.BiConsumer;

/**
 * Reloads the current page when the reported result code is 1.
 */
final class CouponResultListener implements BiConsumer {

    private CouponListView2 host;

    CouponResultListener(CouponListView2 host) {
        this.host = host;
    }

    @Override
    public final void accept(Object code, Object message) {
        // The code must be an Integer. Any value other than 1 leaves the list unchanged.
        if (((Integer) code).intValue() == 1) {
            host.loadPage(host.pageIndex);
        }
    }
}
