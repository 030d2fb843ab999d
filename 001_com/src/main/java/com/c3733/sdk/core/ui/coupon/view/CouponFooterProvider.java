/*
 * Builds the footer item of the coupon list, a rounded solid-colour button labelled with the
 * my-vouchers text that asks the list's host to open the user's coupons when tapped. The text view
 * is stored on the list as countText, so the list can update it later.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * Creates the button item of the coupon view.
 */
final class CouponFooterProvider implements LinearItemProvider {

    final CouponListView2 coupon;

    CouponFooterProvider(CouponListView2 coupon) {
        this.coupon = coupon;
    }

    @Override
    public final LinearItem createItem() {
        coupon.countText = ViewFactory.createTextView(coupon.getContext(), "", Color.WHITE, 17, true, coupon.getPixelWith750(32));
        coupon.countText.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, (float) coupon.getPixelWith750(45)));
        coupon.countText.setText(LocaleStrings.viewMyVouchers);
        // Clicks go through this provider to the list's host, so that host must be non-null by the
        // time the button is tapped.
        coupon.countText.setOnClickListener(new CouponButtonClickListener(this));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(coupon.getPixelWith750(600), coupon.getPixelWith750(90));
        params.topMargin = coupon.getPixelWith750(40);

        return new LinearItem(coupon.countText, params);
    }
}
