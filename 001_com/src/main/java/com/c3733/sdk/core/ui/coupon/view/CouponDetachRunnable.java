package com.c3733.sdk.core.ui.coupon.view;

/**
 * Runs shortly after CouponListView2 leaves the window: unregisters its refresh receiver.
 */
final class CouponDetachRunnable implements Runnable {
    private final CouponListView2 view;

    CouponDetachRunnable(CouponListView2 view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.receiver != null) {
            view.getContext().unregisterReceiver(view.receiver);
            view.receiver = null;
        }
    }
}
