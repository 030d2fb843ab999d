/*
 * Asks its CouponListView for the page held in its counter, which is the next page after the last
 * non-empty load.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.widget.ActionCallback;

final class NextPageListener implements ActionCallback {
    private CouponListView host;

    NextPageListener(CouponListView couponHost) {
        host = couponHost;
    }

    @Override
    public final void onAction() {
        host.loadPage(host.page);
    }
}
