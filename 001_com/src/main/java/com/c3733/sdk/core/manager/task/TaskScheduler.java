package com.c3733.sdk.core.manager.task;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.c3733.sdk.utils.PreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Crash reports: start() installs an uncaught-exception handler that keeps the stack trace in the
 * "debug_data" preferences and announces it with the "sdk.action.crash" broadcast; flush() hands
 * pending reports to the log and clears them. The previous handler still runs afterwards.
 */
public final class TaskScheduler {
    private static final String FILE = "debug_data";
    private static final String KEY = "crash_log";
    private static final TaskScheduler instance = new TaskScheduler();
    private boolean started;

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    Context context = GameSDK.defaultSDK().getContext();
                    if (context != null) {
                        String old = PreferenceHelper.readString(context, FILE, KEY, "");
                        PreferenceHelper.write(context, FILE, KEY, old + Log.getStackTraceString(e) + "\n");
                        LightBroadcastManager.getInstance().sendBroadcast(new Intent("sdk.action.crash"));
                    }
                } catch (Throwable ignored) {
                }
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
    }

    public void flush() {
        Context context = GameSDK.defaultSDK().getContext();
        if (context == null) return;
        String pending = PreferenceHelper.readString(context, FILE, KEY, "");
        if (pending == null || pending.isEmpty()) return;
        Logger.error("crash", pending);
        PreferenceHelper.remove(context, FILE, KEY);
    }
}
