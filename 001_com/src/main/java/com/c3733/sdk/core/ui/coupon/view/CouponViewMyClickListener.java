package com.c3733.sdk.core.ui.coupon.view;

import android.view.View;

/**
 * "View my vouchers": opens the host's own coupon list.
 */
final class CouponViewMyClickListener implements View.OnClickListener {
    private final CouponListView2 view;

    CouponViewMyClickListener(CouponListView2 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.host != null) view.host.openMyCoupons();
    }
}
