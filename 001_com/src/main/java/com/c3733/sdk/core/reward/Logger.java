package com.c3733.sdk.core.reward;

import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.support2.SdkLog;

/**
 * The core's log facade. Debug-level output goes through SdkLog, so it follows the
 * debug_show_log switch; errors are always written. Before GameSDK has a context the switch can't
 * be read (SdkLog would load SdkConfig without one), so debug output is dropped until then.
 */
public final class Logger {
    private static final String TAG = "c3733";
    /** Test build flag, reported to web pages as "isTest". */
    public static boolean isTest = false;

    public static void log(String msg) {
        if (!ready()) return;
        SdkLog.debug(TAG, msg);
    }

    public static void log(String key, String msg) {
        if (!ready()) return;
        SdkLog.debug(key, msg);
    }

    public static void log(Throwable t) {
        logError(t);
    }

    public static void debug(String msg) {
        if (!ready()) return;
        SdkLog.debug(TAG, msg);
    }

    public static void debug(String key, String msg) {
        if (!ready()) return;
        SdkLog.debug(key, msg);
    }

    public static void d(String key, String msg) {
        if (!ready()) return;
        SdkLog.debug(key, msg);
    }

    public static void verbose(String msg) {
        if (!ready()) return;
        SdkLog.debug(TAG, msg);
    }

    public static void print(String key, String msg) {
        if (!ready()) return;
        SdkLog.debug(key, msg);
    }

    public static void info(String key, String msg) {
        if (!ready()) return;
        SdkLog.info(key, msg);
    }

    public static void warn(String msg) {
        if (!ready()) return;
        SdkLog.warn(msg);
    }

    public static void warn(String key, String msg) {
        if (!ready()) return;
        SdkLog.warn(key, msg);
    }

    private static boolean ready() {
        return GameSDK.defaultSDK().getContext() != null;
    }

    public static void error(String msg) {
        if (msg != null) Log.e(TAG, msg);
    }

    public static void error(String key, String msg) {
        if (msg != null) Log.e(key, msg);
    }

    public static void error(Throwable t) {
        logError(t);
    }

    public static void logError(Throwable t) {
        if (t != null) Log.e(TAG, Log.getStackTraceString(t));
    }

    public static void logException(Throwable t) {
        logError(t);
    }

    public static void printException(Throwable t) {
        logError(t);
    }
}
