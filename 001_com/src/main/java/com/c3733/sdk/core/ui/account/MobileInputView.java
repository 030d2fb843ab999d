/*
 * First step of the password-reset flow: a white rounded card with a back arrow, a prompt, one
 * field for a phone number or username, and an OK button. Pressing OK with a non-empty entry shows
 * the loading dialog and passes the entry to ApiClient.hasMobile; MobileCheckCallback then picks
 * the next page through the shared LoginView. Errors from here or from the callback call
 * clearContainer on the listener and then appear as a toast.
 */
package com.c3733.sdk.core.ui.account;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ImeSettings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.LoginView;

@SuppressLint("ResourceAsColor")
public class MobileInputView extends ThrottledLinearLayout {
	/**
	 * Navigation host, shared with MobileCheckCallback and DelayedRetryTask, which read it
	 * directly to move between pages.
	 */
	LoginView listener;
	private EditText mobileInput;
	private Button nextButton;
	private ImageView arrowBack;

	public MobileInputView(LoginView listener, Context context) {
		super(context);
		this.listener = listener;
	}

	/**
	 * Used for local validation errors and for server errors alike; clearContainer is called on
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
		// The title spans the full width and the back arrow is added to the same RelativeLayout
		// without rules, so it sits over the title's left edge while the text stays centred.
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
		TextView noticeView = ViewFactory.createTextView(context, LocaleStrings.enterAccountToRecover, 0xFF757575,
				scaleTo750(24));
		noticeView.setPadding(0, 0, 0, scaleTo750(14));
		noticeView.setGravity(Gravity.LEFT);
		contentLayout.addView(noticeView);

		mobileInput = ViewFactory.createEditText(context, LocaleStrings.enterPhoneOrUsername, true);
		LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				scaleTo750(78));
		contentLayout.addView(mobileInput, mobileParams);
		// With useImeAction set, the keyboard is kept from switching to full-screen extract mode
		// while the user types.
		if (ImeSettings.useImeAction) {
			mobileInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
		nextButton = ViewFactory.createButton(context, scaleTo750(44), LocaleStrings.ok);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				scaleTo750(88));
		buttonParams.leftMargin = scaleTo750(110);
		buttonParams.rightMargin = scaleTo750(110);
		buttonParams.topMargin = scaleTo750(161);
		buttonParams.bottomMargin = scaleTo750(50);
		contentLayout.addView(nextButton, buttonParams);
	}

	@Override
	protected final void initListeners(Context context) {
	}

	/**
	 * Needs the buttons created in initData; wiring them before that would throw a
	 * NullPointerException.
	 */
	@Override
	protected final void initViews() {
		nextButton.setOnClickListener(this);
		arrowBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view == nextButton) {
			String input = mobileInput.getText().toString();
			if (StringUtils.isEmpty(input)) {
				showError(LocaleStrings.enterPhoneOrUsernameShort);
				return;
			}
			// The loading dialog stays up until MobileCheckCallback dismisses it, on success or
			// failure.
			LoadingDialogs.show(getContext());
			ApiClient.hasMobile(input, new MobileCheckCallback(this));
		} else if (view == arrowBack) {
			this.listener.handleBack();
		}
	}
}
