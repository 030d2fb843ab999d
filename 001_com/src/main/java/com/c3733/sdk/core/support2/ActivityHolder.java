/*
 * Lazily creates one shared holder for an Activity context and a Handler bound to the main looper;
 * SdkLog calls ensureLooper on it after each message it writes.
 */
package com.c3733.sdk.core.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ActivityHolder {
	private static ActivityHolder instance;

	private Context context;
	private Handler handler;

	private ActivityHolder() {
		handler = new Handler(Looper.getMainLooper());
	}

	public static ActivityHolder getInstance() {
		if (instance == null) {
			instance = new ActivityHolder();
		}
		return instance;
	}

	public final void setContext(Context ctx) {
		// Non-Activity contexts, such as an Application context, throw here and leave the stored
		// context unchanged.
		if (!(ctx instanceof Activity)) {
			throw new RuntimeException("context should be an Activity");
		}

		context = ctx;
	}

	public final synchronized void ensureLooper() {
		Looper 	myLooper = Looper.myLooper();
		Looper 	mainLooper = Looper.getMainLooper();
	}

}
