package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.SystemClock;

import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowEventHandler;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

/**
 * Polls about every 10 ms and keeps owner.remaining current. When the time is used up, it fires
 * the action once and stops reposting.
 */
final class Tick implements Runnable {
    private Scheduler owner;

    private WindowEventHandler action;

    private long startTime;

    Tick(Scheduler owner, WindowEventHandler action) {
        this.owner = owner;
        this.action = action;
        startTime = SystemClock.uptimeMillis();
    }

    @Override // java.lang.Runnable
    public final void run() {
        long costMills = SystemClock.uptimeMillis() - startTime;
        owner.remaining = owner.intervel - costMills;
        if (owner.remaining > 0) {
            ProxyUtils.formatDuration(owner.remaining);
            // Aligns the next poll to the next 10 ms step of elapsed time. At 23 ms elapsed the
            // delay is 7. An exact multiple of 10 gives a delay of 10.
            long delay = 10 - (costMills % 10);
            owner.handler.postDelayed(this, delay);
        } else if (action != null) {
            action.enablePlay();
        }
    }
}
