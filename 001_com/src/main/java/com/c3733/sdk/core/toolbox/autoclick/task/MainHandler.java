package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread through one shared Handler.
 */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Drops every pending post of this runnable.
     */
    public static void cancel(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * Runs at once when called on the main thread, else posts.
     */
    public static void runNow(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
