/*
 * Holds the coupon state that one countdown timer and its check callback share: startCountdown
 * replaces any running timer, the timer sets ticking on each tick and clears it at the end, and
 * the callback fills hasCoupon. Those two classes write the package-private flags directly, and
 * the public getters and setters expose them to the rest of the SDK.
 */
package com.c3733.sdk.core.reward;

import android.os.CountDownTimer;

import com.c3733.sdk.core.ui.floatview.FloatHost;

public final class CouponManager {
    private CountDownTimer timer;
    private int state;
    private boolean paused;

    boolean hasCoupon;
    boolean ticking;
    boolean couponChecked;

    CouponManager() {
    }

    public static CouponManager getInstance() {
        return CouponManagerHolder.instance;
    }

    public final void startCountdown(long time, int id, FloatHost fh) {
        long usetime = time;
        // In state 5 the passed time is replaced by eight minutes, 8 * 60 * 1000 = 480000 ms.
        if (state == 5) {
            usetime = 8 * 60 * 1000L;
        }
        // Cancelling first keeps a single timer, so an older one can't finish later and fire a
        // second check.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CouponCountdownTimer(this, usetime, 1000, fh);
        state = 3;
        timer.start();
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void cancelCountdown() {
        // A cancelled CountDownTimer never calls onFinish, so ticking has to be cleared here.
        state = 3;
        ticking = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void setCouponChecked(boolean checked) {
        couponChecked = checked;
    }

    public final boolean hasCoupon() {
        return hasCoupon;
    }

    public final boolean isTicking() {
        return ticking;
    }

    public final boolean isPaused() {
        return paused;
    }

}
