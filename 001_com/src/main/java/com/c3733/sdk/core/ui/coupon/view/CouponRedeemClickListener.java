/*
 * Shows a loading dialog and sends the claim-coupons request. CouponRedeemCallback dismisses that
 * dialog whether the request succeeds or fails.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.view.View;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.LoadingDialogs;

/**
 * Handles the button that claims coupons.
 */
final class CouponRedeemClickListener implements View.OnClickListener {

    final CouponListView2 host;

    CouponRedeemClickListener(CouponListView2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        LoadingDialogs.showForCurrentActivity();
        ApiClient.takeCouponByGameId(new CouponRedeemCallback(this));
    }
}
