package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;

import com.sdk.core.ui.floatview.view.FloatPageListener;

/**
 * Where CouponListView2's coupons come from: the context and the page host it was built with.
 */
final class CouponDataSource {
    final Context context;
    final FloatPageListener host;

    CouponDataSource(Context context, FloatPageListener host) {
        this.context = context;
        this.host = host;
    }
}
