/*
 * Shows a centered toast whose custom view is an orange rounded TextView with white 14-size text,
 * built on the context held by GameSDK.
 */
package com.c3733.sdk.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.c3733.sdk.GameSDK;

public class ToastUtil {
	public static void showShortToast(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
	}
	
	public static void showLongToast(String msg) {
		showToast(msg, Toast.LENGTH_LONG);
	}
	
	@SuppressWarnings("deprecation")
	private static void showToast(String msg, int duration) {
		Context context = GameSDK.defaultSDK().getContext();
		// Before GameSDK holds a context, no toast is shown and no error is raised.
		if (context == null) {
			return;
		}
		int padding = ScreenUtil.dip2px(context, 10);
		GradientDrawable mgd = new GradientDrawable();
		mgd.setColor(0xffff6905);
		mgd.setCornerRadius(padding / 2);
		Toast toast = new Toast(context.getApplicationContext());
		TextView textView = new TextView(context);
		// Horizontal padding is twice the base, and vertical padding is 0.8 of it, truncated. A 30
		// px base gives 60 and 24, with corner radius 15.
		textView.setPadding(padding * 2, (int)(padding * 0.8), padding * 2, (int)(padding * 0.8));
		textView.setBackgroundDrawable(mgd);
		textView.setTextColor(0xffffffff);
		textView.setText(msg);
		textView.setTextSize(14);
		textView.setGravity(Gravity.CENTER);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
		toast.setView(textView);
		toast.show();
	}
	
}
