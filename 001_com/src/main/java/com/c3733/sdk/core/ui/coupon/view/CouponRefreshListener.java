/*
 * Reloads the list's current page index when the user pulls to refresh, so the view stays on the
 * same page.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


/**
 * Reloads the current coupon page.
 */
final class CouponRefreshListener implements OnPullRefreshListener {

    private CouponListView2 host;

    CouponRefreshListener(CouponListView2 host) {
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        host.loadPage(host.pageIndex);
    }
}
