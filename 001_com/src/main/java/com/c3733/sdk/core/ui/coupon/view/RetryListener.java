/*
 * Load-more handler for a CouponListView: requests the page held in the view's counter, which the
 * response callback advances after each non-empty page.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.widget.ActionCallback;

final class RetryListener implements ActionCallback {
    private CouponListView view;

    RetryListener(CouponListView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        view.loadPage(view.page);
    }
}
