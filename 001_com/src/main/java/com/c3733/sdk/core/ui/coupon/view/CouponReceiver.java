package com.c3733.sdk.core.ui.coupon.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the claim list when the cloud coupon-refresh broadcast arrives.
 */
final class CouponReceiver extends BroadcastReceiver {
    private final CouponListView2 view;

    CouponReceiver(CouponListView2 view) {
        this.view = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        view.loadPage(view.pageIndex);
    }
}
