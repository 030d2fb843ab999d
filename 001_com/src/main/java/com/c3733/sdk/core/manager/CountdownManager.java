package com.c3733.sdk.core.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * The one "resend SMS code" countdown shared by the phone pages, so it keeps running while the
 * player moves between them. Ticks run on the main thread.
 */
public final class CountdownManager {
    private static final CountdownManager instance = new CountdownManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownObserver listener;
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) handler.postDelayed(this, 1000L);
            notifyListener();
        }
    };

    private CountdownManager() {
    }

    public static CountdownManager getInstance() {
        return instance;
    }

    public void setListener(CountdownObserver listener) {
        this.listener = listener;
    }

    public boolean isCounting() {
        return remaining > 0;
    }

    public void start(int seconds) {
        handler.removeCallbacks(tick);
        remaining = seconds;
        notifyListener();
        if (remaining > 0) handler.postDelayed(tick, 1000L);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        remaining = 0;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) listener.onCountdownTick(Math.max(remaining, 0));
    }
}
