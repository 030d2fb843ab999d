/*
 * Second step of the password-reset flow for a known mobile number: the user requests an SMS code,
 * types it with a new password, and submits both through ApiClient.resetPassword, whose reply
 * BindPhoneCallback handles. The send-code button is driven by the CountdownManager singleton:
 * this view registers its CountdownListener while attached, each tick becomes a delayed
 * CountdownUpdateTask that rewrites the button, and SendCodeCallback or BindPhoneCallback stop the
 * countdown early. Because the countdown state lives in the manager, a new instance checks
 * isCounting when it attaches.
 */
package com.c3733.sdk.core.ui.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.CountdownManager;
import com.c3733.sdk.core.manager.CountdownObserver;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ImeSettings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.PasswordInputView;

@SuppressLint("ResourceAsColor")
public final class PhoneBindView extends ThrottledLinearLayout {
	LoginView listener;
	/**
	 * Holds the new password (its hint is enterNewPassword); BindPhoneCallback clears it after a
	 * successful reset.
	 */
	PasswordInputView phoneInput;
	EditText codeInput;
	/**
	 * Package-visible so CountdownUpdateTask and SendCodeCallback can enable it and change its
	 * label.
	 */
	TextView sendCodeButton;
	private Button nextButton;
	private ImageView arrowBack;
	private String mobile, countryCode;
	/**
	 * Created once per view and handed to the singleton on attach; the same instance drives the
	 * manual reset to the get-code label.
	 */
	private CountdownObserver countdownListener = new CountdownListener(this);

	public PhoneBindView(LoginView listener, Context context, String phone, String countryCode) {
		super(context);
		this.listener = listener;
		this.mobile = phone;
		this.countryCode = countryCode;
	}

	/**
	 * Shared error path for validation failures and both callbacks; clearContainer is called on
	 * the listener before the toast.
	 */
	void showError(String errMsg) {
		listener.clearContainer();
		StringUtils.showToast(errMsg);
	}

	@Override
	protected final void initData(Context context) {
		setBackgroundDrawable(DrawableFactory.roundedSolid(0xFFFFFFFF, scaleTo750(24)));
		setOrientation(LinearLayout.VERTICAL);

		RelativeLayout titleLayout = new RelativeLayout(getContext());
		TextView titleView = ViewFactory.createTextView(context, LocaleStrings.resetPassword, 0xFF000000, Gravity.CENTER,
				true, scaleTo750(32));
		titleLayout.addView(titleView, LayoutParams.MATCH_PARENT, scaleTo750(107));
		arrowBack = ViewFactory.createImageView(context, "arrow_left_black");
		arrowBack.setPadding(scaleTo750(28), scaleTo750(34), scaleTo750(28), scaleTo750(34));
		titleLayout.addView(arrowBack, scaleTo750(77), scaleTo750(107));
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		addView(titleLayout);

		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setPadding(scaleTo750(44), scaleTo750(34), scaleTo750(44), 0);
		addView(contentLayout);

		LinearLayout codeLayout = new LinearLayout(context);
		codeLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams codeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				scaleTo750(78));
		codeLayoutParams.setMargins(0, 0, 0, scaleTo750(0));
		contentLayout.addView(codeLayout, codeLayoutParams);

		codeInput = ViewFactory.createEditText(context, LocaleStrings.enterVerifyCode, true);
		// The code input has a fixed width, and the send-code button, added next with
		// MATCH_PARENT, takes what is left of the row.
		LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(scaleTo750(320), scaleTo750(78));
		codeParams.setMargins(0, 0, scaleTo750(16), 0);
		codeLayout.addView(codeInput, codeParams);
		if (ImeSettings.useImeAction) {
			codeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
		sendCodeButton = new TextView(context);
		sendCodeButton.setText(LocaleStrings.getVerifyCode);
		sendCodeButton.setHintTextColor(0xFFB1B1B1);
		// The green colour applies only when the view's state matches the first state set; the
		// empty set is the grey fallback and must stay last, because the first matching entry
		// wins.
		sendCodeButton.setTextColor(
				new ColorStateList(new int[][] { new int[] { 16842910 }, new int[0] }, new int[] { 0xFF3CD279, 0xFFB1B1B1 }));
		// The outline uses the same two states in the same order as the text colour, so border and
		// label switch colour together.
		StateListDrawable stateDrawable = new StateListDrawable();
		stateDrawable.addState(new int[] { 16842910 }, DrawableFactory.roundedWithOptionalStroke(0,
				scaleTo750(12), SignInReward.dpToPx(1.0F), 0xFF3CD279));
		stateDrawable.addState(new int[0], DrawableFactory.roundedWithOptionalStroke(0, scaleTo750(12),
				SignInReward.dpToPx(1.0F), 0xFFB1B1B1));
		sendCodeButton.setBackgroundDrawable(stateDrawable);
		sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTo750(26));
		sendCodeButton.setGravity(Gravity.CENTER);
		codeLayout.addView(sendCodeButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		this.phoneInput = new PasswordInputView(context);
		this.phoneInput.setHint(LocaleStrings.enterNewPassword);
		LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				scaleTo750(78));
		mobileParams.setMargins(0, scaleTo750(24), scaleTo750(0), 0);
		contentLayout.addView(phoneInput, mobileParams);
		if (ImeSettings.useImeAction) {
			phoneInput.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
		nextButton = ViewFactory.createButton(context, scaleTo750(44), LocaleStrings.confirmResetPassword);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				scaleTo750(88));
		buttonParams.leftMargin = scaleTo750(110);
		buttonParams.rightMargin = scaleTo750(110);
		buttonParams.topMargin = scaleTo750(110);
		buttonParams.bottomMargin = scaleTo750(50);
		contentLayout.addView(nextButton, buttonParams);
	}

	@Override
	protected final void initListeners(Context context) {
	}

	@Override
	protected final void initViews() {
		nextButton.setOnClickListener(this);
		arrowBack.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}

	@Override
	protected final void onAttachedToWindow() {
		// Registering on attach and clearing on detach ties tick delivery to the time this view is
		// in a window.
		CountdownManager.getInstance().setListener(countdownListener);
		// With no countdown running, a tick of 0 resets the button to the enabled get-code state
		// after the usual 300 ms delay; while one runs, the next real tick updates it.
		if (!CountdownManager.getInstance().isCounting()) {
			if (countdownListener != null) {
				countdownListener.onCountdownTick(0);
			}
		}
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		// Dropping the listener keeps ticks from reaching this view after it leaves the window.
		CountdownManager.getInstance().setListener(null);
		super.onDetachedFromWindow();
	}

	@Override
	public final void onClick(View v) {
		AppInfo.hideKeyboard(getContext(), phoneInput.getWindowToken());
		if (v == nextButton) {
			String verifyCode = codeInput.getText().toString();
			if (StringUtils.isEmpty(verifyCode)) {
				showError(LocaleStrings.enterVerifyCode);
				return;
			}
			String password = this.phoneInput.getText().toString();
			// Any password that isValidPassword rejects, not only an empty one, is reported with
			// the passwordEmpty message.
			if (!AccountSwitchInfo.isValidPassword(password)) {
				this.showError(LocaleStrings.passwordEmpty);
				return;
			}
			LoadingDialogs.showForCurrentActivity();
			// The empty strings are passed as they stand; mobile and country code come from the
			// constructor, while the code and password come from the form.
			ApiClient.resetPassword(mobile, "", "", verifyCode, countryCode, password, "", "",
					new BindPhoneCallback(this));
		} else if (v == this.arrowBack) {
			this.listener.handleBack();
		} else if (v == this.sendCodeButton) {
			// Clicks during a running countdown are ignored, so one SMS request goes out per
			// countdown.
			if (!CountdownManager.getInstance().isCounting()) {
				// The button shows 60 at once instead of waiting for the first delayed tick;
				// SendCodeCallback reverses these steps if the request fails.
				this.sendCodeButton.setEnabled(false);
				sendCodeButton.setText(String.format(LocaleStrings.resendCountdown, 60));
				CountdownManager.getInstance().start(60);
				LoadingDialogs.showForCurrentActivity();
				ApiClient.sendSms(mobile, countryCode, "4", false, new SendCodeCallback(this));
			}
		}
	}
}
