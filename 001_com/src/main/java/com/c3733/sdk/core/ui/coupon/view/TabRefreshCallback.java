/*
 * Reload callback handed to pages opened by CouponTabView.openLink. It reloads the first two tab
 * lists, skipping any not yet created, and leaves the third tab as it is.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.sdk.core.ui.floatview.view.ReloadCallback;

final class TabRefreshCallback implements ReloadCallback {
    private CouponTabView owner;

    TabRefreshCallback(CouponTabView couponTabView) {
        owner = couponTabView;
    }

    @Override
    public final void onRefresh() {
        if (owner.firstPage != null) {
            owner.firstPage.reload();
        }
        if (owner.secondPage != null) {
            owner.secondPage.reload();
        }
    }
}
