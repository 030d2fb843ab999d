package com.c3733.sdk.core.ui.coupon.view;

import android.view.View;

/**
 * Forwards the button click to the view's host.
 */
final class CouponButtonClickListener implements View.OnClickListener {

    private CouponFooterProvider owner;

    CouponButtonClickListener(CouponFooterProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // coupon.host is read at click time, so it may be set after the footer is built.
        owner.coupon.host.openMyCoupons();
    }
}
