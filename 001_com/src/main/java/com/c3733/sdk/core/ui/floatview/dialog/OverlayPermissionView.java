/*
 * Builds a centered card asking the user to grant the overlay permission. The card has a title, an
 * explanation, an action button wired to OpenSettingsClickListener and a decline text wired to
 * DismissClickListener. Both listeners reach back into this view's package-private dialog and
 * callback fields. show creates a cancelable ThemedDialog sized from the screen on its first call
 * and shows that same dialog on later calls.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.dialog.ThemedDialog;

public final class OverlayPermissionView extends ThrottledLinearLayout {

	/**
	 * Set by the first show; both click listeners close the dialog through this field.
	 */
	Dialog dialog;
	/**
	 * May be null; OpenSettingsClickListener checks it before calling.
	 */
	PermissionCallback callback;

	public OverlayPermissionView(Context context, PermissionCallback listener) {
		super(context);
		this.callback = listener;
	}

	@Override
	protected void initViews() {}

	@Override
	protected void initData(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);

		LinearLayout container = new LinearLayout(context);
		// Horizontal padding only; the vertical spacing comes from each child's top and bottom
		// margins.
		container.setPadding(scaleTo750(60), 0, scaleTo750(60), 0);
		container.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFFFFFFF, (float) scaleTo750(24)));
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);

		LayoutParams cl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container, cl);

		TextView title = ViewFactory.createTextView(context, "开启悬浮窗权限", 0xFF191B1F, true, scaleTo750(32));
		LayoutParams tl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tl.topMargin = scaleTo750(56);
		container.addView(title, tl);

		TextView contentTips = ViewFactory.createTextView(context, "开启权限后游戏小窗不会被后台清理,可持续运行", 0xFF30343B, false, scaleTo750(28));
		LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rl.topMargin = scaleTo750(56);
		container.addView(contentTips, rl);

		Button permissionTurnOn = ViewFactory.createButton(context, 0xFF1CCE94, 0xFF1CCE94, 0xFF1CCE94, scaleTo750(58), "立即前往");
		permissionTurnOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		permissionTurnOn.setTextColor(0xFFFFFFFF);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, scaleTo750(80));
		lp.topMargin = scaleTo750(48);
		container.addView(permissionTurnOn, lp);
		// The button opens the settings screen and then notifies the callback, while the decline
		// text below only closes the dialog without calling back.
		permissionTurnOn.setOnClickListener(new OpenSettingsClickListener(this));

		TextView tipText = ViewFactory.createTextView(context, "放弃持续运行，暂不开启", 0xFF60666C, false, scaleTo750(28));
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.topMargin = scaleTo750(40);
		textParams.bottomMargin = scaleTo750(40);
		container.addView(tipText, textParams);
		// A TextView is used as the decline control, so it gets its own click listener.
		tipText.setOnClickListener(new DismissClickListener(this));
	}

	public final void show() {
		if (dialog == null) {
			dialog = new ThemedDialog(getContext());
			dialog.setCancelable(true);
			dialog.show();
			Context context = this.getContext();
			new DisplayMetrics();
			// Dialog width follows the smaller of the usable screen width and the screen size value.
			int size = Math.min(context.getResources().getDisplayMetrics().widthPixels - 100, SignInReward.getScreenHeight());
			// Example: widthPixels 1080 and a screen height of 1920 give min(980, 1920) = 980 for
			// size, and the width is then 980 - scaleTo750(152).
			int width = size - scaleTo750(152);
			// setContentView runs after show, and the window flags and gravity are applied after
			// the content is in place.
			dialog.setContentView(this, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
			dialog.getWindow().clearFlags(131072);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			dialog.getWindow().setGravity(Gravity.CENTER);
			// Dims the content behind the dialog to 40 percent.
			dialog.getWindow().setDimAmount(0.4f);
		} else {
			dialog.show();
		}
	}

	@Override
	protected void initListeners(Context context) {}

	/**
	 * Left empty because each control has its own listener object, so this view's own click
	 * handler does nothing.
	 */
	@Override
	public final void onClick(View v) {}
}
