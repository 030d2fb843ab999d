/*
 * Lets the user change their nickname in a card dialog. The constructor prefills the current
 * nickname from UserInfo. show creates a ThemedDialog holding this view on its first call. Confirm
 * rejects blank input, otherwise shows a loading indicator and sends the text through
 * ApiClient.changeNickname with a NicknameCallback. That callback hides the indicator; on success
 * it stores the returned nickname, broadcasts an account refresh and closes the dialog, and
 * otherwise it shows the error text as a toast while leaving the dialog open for another try. The
 * dialog field stays null until show runs, and cancel, the success path and setOnDismissListener
 * all depend on it.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ImeSettings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.dialog.ThemedDialog;
import com.c3733.sdk.utils.LightBroadcastManager;

@SuppressLint({"ResourceAsColor"})
public final class NicknameDialog extends ScaledRelativeLayout {
	private TextView titleView;
	private Button cancelButton;
	private Button confirmButton;
	private EditText nicknameInput;
	// Null until the first show; a setOnDismissListener call made before that is silently ignored.
	Dialog dialog;

	public NicknameDialog(Context context) {
		super(context);
		// nicknameInput is used right after super(context), so the base constructor must already
		// have built the views. An empty or null nickname leaves the hint visible; otherwise
		// selectAll lets the first keystroke replace the old name.
		String nickname = UserInfo.getInstance().nickname;
		if (!TextUtils.isEmpty(nickname)) {
			this.nicknameInput.setText(nickname);
			this.nicknameInput.selectAll();
		}
	}

	// Shared by local validation and both server-error paths; the keyboard is hidden before the
	// toast is shown.
	private void showMessage(String str) {
		StringUtils.hideKeyboard(this);
		StringUtils.showToast(str);
	}

	@Override
	protected void initViews() {
		// Cancel and confirm report to this view's onClick; no handler is set for the decor image.
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected void initData(Context context) {
		LinearLayout mainContainer = new LinearLayout(context);
		// Title, input, separator and buttons stack top to bottom.
		mainContainer.setOrientation(LinearLayout.VERTICAL);
		mainContainer.setBackgroundDrawable(DrawableFactory
				.roundedSolid(-1, (float) getPixelWith750(24)));
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
				-1, -2);
		// The 66-unit top margin makes room for the 74-high decor image, which is added at the top
		// of this layout, so the image overlaps the card's top edge by 74 - 66 = 8 units.
		mainParams.topMargin = getPixelWith750(66);
		addView(mainContainer, mainParams);
		ImageView decorImage = ViewFactory.imageView(context,
				"pic_dialog_top");
		RelativeLayout.LayoutParams decorParams = new RelativeLayout.LayoutParams(
				getPixelWith750(488), getPixelWith750(74));
		decorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Added after the card, so it is drawn on top of the card's rounded edge.
		addView(decorImage, decorParams);
		this.titleView = ViewFactory.createTextView(context,
				LocaleStrings.setNickname,
				-16777216, 17, true, getPixelWith750(32));
		mainContainer.addView(this.titleView, -1, getPixelWith750(107));
		this.nicknameInput = new EditText(context);
		this.nicknameInput.setId(nicknameInput.hashCode());
		this.nicknameInput.setBackgroundColor(0);
		this.nicknameInput.setPadding(
				SignInReward.scaleToScreen(0),
				SignInReward.scaleToScreen(10),
				SignInReward.scaleToScreen(0),
				SignInReward.scaleToScreen(10));
		this.nicknameInput.setSingleLine();
		this.nicknameInput.setHintTextColor(-5131855);
		this.nicknameInput.setTextColor(-16777216);
		this.nicknameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(26));
		this.nicknameInput.setHint(LocaleStrings.enterNickname);
		this.nicknameInput.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
				-1, getPixelWith750(78));
		inputParams.setMargins(getPixelWith750(50), getPixelWith750(25),
				getPixelWith750(50), getPixelWith750(0));
		mainContainer.addView(this.nicknameInput, inputParams);
		// The extra IME options are applied only when the shared ImeSettings flag is on.
		if (ImeSettings.useImeAction) {
			this.nicknameInput.setImeOptions(268435456);
		}
		// A 1-pixel line with the same 50-unit side margins as the input, so it underlines the
		// field exactly.
		View separator = new View(context);
		separator.setBackgroundColor(-5855578);
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
				-1, 1);
		separatorParams.setMargins(getPixelWith750(50), 0,
				getPixelWith750(50), getPixelWith750(0));
		mainContainer.addView(separator, separatorParams);
		LinearLayout buttonRow = new LinearLayout(context);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setGravity(Gravity.CENTER_VERTICAL);
		mainContainer.addView(buttonRow);
		this.cancelButton = ViewFactory.createButton(context,
				getPixelWith750(12), LocaleStrings.cancel,
				getPixelWith750(26));
		this.cancelButton.setBackgroundDrawable(DrawableFactory
				.roundedSolid(-855310, getPixelWith750(12)));
		this.cancelButton.setTextColor(-8553091);
		// The outer margins are 40 and the inner margins 20, so the two inner margins add up to a
		// 40-unit gap between the buttons, matching the space at each edge.
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				0, getPixelWith750(64));
		cancelParams.weight = 1.0F;
		cancelParams.topMargin = getPixelWith750(40);
		cancelParams.bottomMargin = getPixelWith750(32);
		cancelParams.leftMargin = getPixelWith750(40);
		cancelParams.rightMargin = getPixelWith750(20);
		buttonRow.addView(this.cancelButton, cancelParams);
		this.confirmButton = ViewFactory.createButton(context,
				getPixelWith750(12), LocaleStrings.ok,
				getPixelWith750(26));
		LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(
				0, getPixelWith750(64));
		okParams.weight = 1.0F;
		okParams.topMargin = getPixelWith750(40);
		okParams.bottomMargin = getPixelWith750(32);
		okParams.leftMargin = getPixelWith750(20);
		okParams.rightMargin = getPixelWith750(40);
		buttonRow.addView(this.confirmButton, okParams);
	}

	@Override
	protected final void initListeners(Context context) {
	}

	@Override
	public final void onClick(View v) {
		if (v == this.confirmButton) {
			String nickname = this.nicknameInput.getText().toString();
			// Blank input gets the enter-nickname prompt, and no request is sent.
			if (StringUtils.isBlank(nickname)) {
				showMessage(LocaleStrings.enterNickname);
			} else {
				// Every callback path dismisses this indicator before doing anything else.
				LoadingDialogs.showForCurrentActivity();
				// The text is sent exactly as typed; the callback keeps a reference to this view
				// so it can update and close it.
				ApiClient.changeNickname(nickname, new NicknameCallback(this));
			}
		} else if (v == this.cancelButton) {
			this.dialog.dismiss();
		}
	}

	public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		if (this.dialog != null) {
			this.dialog.setOnDismissListener(listener);
		}
	}

	public final void show() {
		if (this.dialog == null) {
			// First call: the dialog is created and shown before setContentView, and then its
			// window is configured. Later calls only show the same dialog again, which keeps the
			// text already typed.
			this.dialog = new ThemedDialog(getContext());
			this.dialog.setCancelable(true);
			this.dialog.show();
			// The 520-unit width comes from getPixelWith750; the height wraps the content.
			this.dialog.setContentView(this, new LinearLayout.LayoutParams(
					getPixelWith750(520), -2));
			this.dialog.getWindow().clearFlags(131072);
			this.dialog.getWindow().setSoftInputMode(32);
			this.dialog.getWindow().addFlags(1024);
			this.dialog.getWindow().setGravity(Gravity.CENTER);
			this.dialog.getWindow().setDimAmount(0.4F);
		} else {
			this.dialog.show();
		}
	}

	// A static nested class holding an explicit reference to its dialog, so it reaches the private
	// showMessage and the dialog field through owner.
	static class NicknameCallback extends ResponseCallback {
		private NicknameDialog owner;

		NicknameCallback(NicknameDialog owner) {
			this.owner = owner;
		}

		@Override
		public final void onFailure(int errorCode, String errorMessage) {
			LoadingDialogs.dismiss();
			this.owner.showMessage(errorMessage);
		}

		@Override
		public final void onSuccess(JsonResponse response) {
			LoadingDialogs.dismiss();
			// A response can arrive yet report failure; in that case the server's message is shown
			// and the dialog stays open.
			if (response.isSuccess()) {
				if (response != null) {
					// The local UserInfo takes the nickname returned by the server, not the text
					// the user typed.
					UserInfo.getInstance().nickname = response.getData().optString("nickname");
				}
				sendAccountRefresh();
				// Closed only after the refresh broadcast has been sent.
				this.owner.dialog.dismiss();
			} else {
				this.owner.showMessage(response.getMessage());
			}
		}
	}

	// Tells account views to reload after the nickname changed.
	protected static void sendAccountRefresh() {
		LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.3733sdk,account.refresh"));
	}
}
