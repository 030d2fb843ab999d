/*
 * Counts down once per second for a coupon manager, keeping its ticking flag set while running,
 * and when time is up clears the flag and asks the server about the coupon through a
 * CouponCheckCallback.
 */
package com.c3733.sdk.core.reward;

import android.os.CountDownTimer;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.ui.floatview.FloatHost;

final class CouponCountdownTimer extends CountDownTimer {

    private CouponManager manager;
    private FloatHost fh;

    CouponCountdownTimer(CouponManager mgr, long millis, long distance, FloatHost floatHost) {
        // Ticks always come every 1000 ms.
        super(millis, 1000);
        manager = mgr;
        fh = floatHost;
    }

    @Override
    public final void onFinish() {
        // Cleared before the request, so isTicking already reports false while the check is
        // pending.
        manager.ticking = false;
        ApiClient.checkCouponGot(new CouponCheckCallback(manager, fh));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        manager.ticking = true;
    }

}
