/*
 * Pull-to-refresh handler for a CouponListView: sets its page counter back to 1 and reloads, so
 * the reply replaces the stored coupons.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


final class RefreshListener implements OnPullRefreshListener {
    private CouponListView view;

    RefreshListener(CouponListView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        view.page = 1;
        view.loadPage(view.page);
    }
}
