/*
 * Passes a tapped coupon and its position on to the list's host. While no host is set it does
 * nothing, so earlier taps are dropped.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.ui.coupon.adapter.OnCouponClickListener;

/**
 * Forwards cell selection callbacks through the list owner.
 */
final class CouponItemClickForwarder implements OnCouponClickListener {

    private CouponListView2 host;

    CouponItemClickForwarder(CouponListView2 host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(Coupon coupon, int index) {
        if (host.host != null) {
            host.host.onCouponClick(coupon, index);
        }
    }
}
