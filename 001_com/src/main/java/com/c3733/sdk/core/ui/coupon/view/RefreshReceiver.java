/*
 * Broadcast receiver registered by CouponListView while it is attached. Any intent it receives
 * sets the page counter back to 1 and reloads the list from the first page; the intent's contents
 * are not read.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {
    private CouponListView view;

    RefreshReceiver(CouponListView view) {
        this.view = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        view.page = 1;
        view.loadPage(view.page);
    }
}
