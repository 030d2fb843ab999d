package com.c3733.sdk.core.ui.coupon.adapter;

import com.c3733.sdk.core.model.Coupon;

/**
 * Told when a coupon row is tapped, with the row's position.
 */
public interface OnCouponClickListener {
    void onItemClick(Coupon coupon, int position);
}
