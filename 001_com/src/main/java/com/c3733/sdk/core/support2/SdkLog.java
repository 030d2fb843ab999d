/*
 * Wraps android.util.Log with one shared on/off switch and a default tag for the one-argument
 * overloads. After each message it actually writes, it calls ActivityHolder.ensureLooper.
 */
package com.c3733.sdk.core.support2;

import android.util.Log;

import com.game.sdk.core.SdkConfig;

public final class SdkLog {
	/**
	 * Read once when the class loads; being public and non-final, it can be changed at run time to
	 * turn all output on or off.
	 */
	public static boolean enabled = SdkConfig.isDebugShowLog();
	
	public static void debug(String message) {
		debug("c3733", message);
	}

	public static void debug(String key, String message) {
		// A null message is skipped rather than logged.
		if (enabled && message != null) {
			Log.d(key, message);
			ActivityHolder.getInstance().ensureLooper();
		}
	}

	public static void logStackTrace(Throwable t) {
		if (enabled) {
			// The whole stack trace is written as one error-level entry under the default tag.
			String stackTraceString = Log.getStackTraceString(t);
			Log.e("c3733", stackTraceString);
			ActivityHolder.getInstance().ensureLooper();
		}
	}

	public static void info(String message) {
		info("c3733", message);
	}

	public static void info(String key, String message) {
		if (enabled && message != null) {
			Log.i(key, message);
			ActivityHolder.getInstance().ensureLooper();
		}
	}

	public static void error(String message) {
		error("c3733", message);
	}

	public static void error(String key, String message) {
		if (enabled && message != null) {
			Log.e(key, message);
			ActivityHolder.getInstance().ensureLooper();
		}
	}

	public static void warn(String message) {
		warn("c3733", message);
	}

	public static void warn(String key, String message) {
		if (enabled && message != null) {
			Log.w(key, message);
			ActivityHolder.getInstance().ensureLooper();
		}
	}
}
