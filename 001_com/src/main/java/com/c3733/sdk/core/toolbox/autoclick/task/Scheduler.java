package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowEventHandler;

/**
 * A countdown on the main looper. After intervel ms, the action's enablePlay() runs once.
 */
public final class Scheduler {
    Handler handler = new Handler(Looper.getMainLooper());
    private Host host;

    private Runnable tick;

    private WindowEventHandler action;
    long intervel;
    long remaining;

    public Scheduler(Host host) {
        this.host = host;
    }

    public final void schedule(long intervelMills, WindowEventHandler action) {
        this.intervel = intervelMills;
        this.remaining = this.intervel;
        this.action = action;
        // Clears every pending callback on this handler, so a new schedule replaces a running
        // countdown instead of running beside it.
        this.handler.removeCallbacksAndMessages(null);
        this.tick = new Tick(this, action);
        this.handler.post(this.tick);
    }
}
