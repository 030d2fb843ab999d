/*
 * Builds a reusable prompt card with a title, a message, an optional close icon and a row of
 * cancel and confirm buttons, and shows it inside a DialogHelper. The public show methods chain
 * from showConfirm to showConfirmWithCancel to showConfirmFull, each filling in defaults.
 * showConfirmFull fills the views, stores the listener, and creates the DialogHelper only on the
 * first call, reusing it after that. Taps go to onClick, which calls the stored ConfirmListener
 * and then dismisses unless autoDismiss has been cleared. dismiss relies on a show having run
 * first, because progressDialog is only created there.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.dialog.DialogHelper;

public final class ConfirmDialog extends ScaledRelativeLayout {
	/**
	 * While true, any tap handled by onClick, the close icon included, dismisses the dialog after
	 * the listener has run; disableAutoDismiss clears it.
	 */
	private boolean autoDismiss = true;
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Cleared by the first onWindowFocusChanged call, whatever value that call carries.
	 */
	private boolean firstFocus = true;
	private ConfirmListener listener;
	private TextView messageView;
	/**
	 * Null until the first showConfirmFull call, then kept and reused by every later show, so the
	 * same window hosts this view each time.
	 */
	private DialogHelper progressDialog;
	private ImageView closeButton;
	private TextView titleView;

	public ConfirmDialog(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		// Relies on initData having already created all three buttons; this view handles their
		// taps itself in onClick.
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	public final void alignMessageLeft(int gravity) {
		if (messageView != null) {
			messageView.setGravity(Gravity.LEFT);
		}
	}

	@Override
	@SuppressLint({"ResourceAsColor"})
	protected void initData(Context context) {
		// The card holds every visible element, so the translucent area around it stays outside
		// the content.
		RelativeLayout resultContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				getPixelWith750(560), -2);
		// Centres the 560-wide card.
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);
		// All sizes here go through getPixelWith750 rather than raw pixels, including the corner
		// radius of 24.
		resultContainer.setBackgroundDrawable(
				DrawableFactory.roundedSolid(-1, (float) getPixelWith750(24)));
		addView(resultContainer, rl);
		titleView = ViewFactory.createTextView(context,
				LocaleStrings.promptTitle,
				-16777216, 17, true, getPixelWith750(32));
		resultContainer.addView(titleView, -1, getPixelWith750(107));
		closeButton = ViewFactory.imageView(context, "close");
		closeButton.setPadding(getPixelWith750(17), getPixelWith750(17), getPixelWith750(17),
				getPixelWith750(17) );
		RelativeLayout.LayoutParams cl = new RelativeLayout.LayoutParams(getPixelWith750(66), getPixelWith750(66));
		cl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		resultContainer.addView(closeButton, cl);
		// Hidden by default; each showConfirmFull call decides the close icon's visibility again
		// from its showClose argument.
		closeButton.setVisibility(View.GONE);
		messageView = ViewFactory.createTextView(context, "",
				-9079435, getPixelWith750(28));
		messageView.setPadding(getPixelWith750(40), getPixelWith750(10),
				getPixelWith750(40), getPixelWith750(50));
		messageView.setLineSpacing(getPixelWith750(5), 1.0F);
		RelativeLayout.LayoutParams ml = new RelativeLayout.LayoutParams(-2, -2);
		ml.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// BELOW rules refer to a sibling's id, which makes title, message and button row stack in
		// that order inside the card.
		ml.addRule(RelativeLayout.BELOW, titleView.getId());
		resultContainer.addView(messageView, ml);
		LinearLayout buttonContainer = new LinearLayout(context);
		buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
		buttonContainer.setPadding(0, 0, 0, getPixelWith750(40));
		RelativeLayout.LayoutParams contains = new RelativeLayout.LayoutParams(-1, -2);
		contains.addRule(RelativeLayout.BELOW, messageView.getId());
		contains.leftMargin = getPixelWith750(20);
		contains.rightMargin = getPixelWith750(20);
		resultContainer.addView(buttonContainer, contains);
		cancelButton = ViewFactory.createOutlinedButton(context,
				getPixelWith750(12), LocaleStrings.cancel,
				SignInReward.scaleToScreen(26));
		// A width of 0 with weight 1 on both buttons splits the row evenly between cancel and
		// confirm, after their 20-unit side margins.
		LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(0, getPixelWith750(64));
		cp.weight = 1.0F;
		cp.leftMargin = getPixelWith750(20);
		cp.rightMargin = getPixelWith750(20);
		buttonContainer.addView(cancelButton, cp);
		confirmButton = ViewFactory.createButton(context,
				getPixelWith750(12), LocaleStrings.ok,
				SignInReward.scaleToScreen(26));
		LinearLayout.LayoutParams mp = new LinearLayout.LayoutParams(0, getPixelWith750(64));
		mp.weight = 1.0F;
		mp.leftMargin = getPixelWith750(20);
		mp.rightMargin = getPixelWith750(20);
		buttonContainer.addView(confirmButton, mp);
	}

	@Override
	protected void initListeners(Context context) {
	}

	public final void showConfirm(String message, String confirmText, String cancelText,
			ConfirmListener listener) {
		showConfirmWithCancel(LocaleStrings.promptTitle, message, confirmText, cancelText,
				listener);
	}

	public final void showConfirmWithCancel(String title, String message, String confirmText,
			String cancelText, ConfirmListener listener) {
		showConfirmFull(title, message, confirmText, cancelText, false, listener);
	}

	public final void showConfirmFull(String title, String message,
									  String confirmText, String cancelText,
									  boolean showClose, ConfirmListener listener) {
		titleView.setText(title);
		messageView.setText(message);
		closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
		if (TextUtils.isEmpty(cancelText)) {
			// Without a cancel text only a single, wider confirm button is shown.
			this.cancelButton.setVisibility(View.GONE);
			// Because the views are reused, this background and these 80-high params stay on
			// confirmButton for later calls as well.
			this.confirmButton.setBackgroundDrawable(DrawableFactory
					.bluePressedSelector(getPixelWith750(40)));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
					getPixelWith750(80));
			layoutParams.weight = 1.0F;
			layoutParams.leftMargin =  getPixelWith750(60);
			layoutParams.rightMargin = getPixelWith750(60);
			this.confirmButton.setLayoutParams(layoutParams);
			this.confirmButton.requestLayout();
		} else {
			this.cancelButton.setVisibility(View.VISIBLE);
			this.cancelButton.setText(cancelText);
		}
		// A null or empty confirmText falls back to the shared OK string.
		if (TextUtils.isEmpty(confirmText)) {
			confirmText = LocaleStrings.ok;
		}
		confirmButton.setText(confirmText);
		// Replaced on every show; null is allowed, and onClick then only dismisses.
		this.listener = listener;
		if (progressDialog == null) {
			progressDialog = new DialogHelper(getContext(), false);
			progressDialog.setStyle(0);
		}

		progressDialog.show(this);
	}
	public final void dismiss() {
		this.progressDialog.dismiss();
	}

	@Override
	protected void onPreInit(Context context) {
		((Activity) context).setTheme(
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	public final void disableAutoDismiss(boolean disable) {
		this.autoDismiss = false;
	}

	@Override
	public final void onClick(View v) {
		// The close icon matches neither branch, so tapping it calls no listener method but still
		// dismisses while autoDismiss is set.
		if (v == this.confirmButton) {
			if (this.listener != null) {
				this.listener.onConfirm();
			}
		} else if (v == this.cancelButton) {
			if (this.listener != null) {
				this.listener.onCancel();
			}
		}
		if (this.autoDismiss) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasWindowFocus) {
		// Forward regained focus to the host activity, skipping the first focus event.
		if (!this.firstFocus && hasWindowFocus) {
			((Activity) getContext()).onWindowFocusChanged(hasWindowFocus);
		}
		this.firstFocus = false;
		// Also casts getContext() to Activity above, so the Activity-context requirement from
		// onPreInit applies here too.
		super.onWindowFocusChanged(hasWindowFocus);
	}
}
