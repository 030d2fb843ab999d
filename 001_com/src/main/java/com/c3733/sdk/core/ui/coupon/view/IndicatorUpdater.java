/*
 * Runnable posted by CouponTabView after a delay. It uses tabPager.c() as an index into tabViews,
 * so that value must be 0 to 2.
 */
package com.c3733.sdk.core.ui.coupon.view;

// Positions the indicator under the current tab and highlights that tab
final class IndicatorUpdater implements java.lang.Runnable {
    private CouponTabView owner;

    IndicatorUpdater(CouponTabView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int w = owner.tabViews[0].getWidth();
        // Same formula as CouponTabView.a with an offset of 0.
        owner.indicator.setTranslationX(w * owner.tabPager.c() + w / 2 - owner.scaleTo750(16));
        owner.tabViews[owner.tabPager.c()].setTextColor(0xFF191B1F);
        owner.tabViews[owner.tabPager.c()].getPaint().setFakeBoldText(true);
    }
}
