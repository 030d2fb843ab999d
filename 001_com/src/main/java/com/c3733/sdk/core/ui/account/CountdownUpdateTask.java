/*
 * Applies one countdown value to PhoneBindView's send-code button: zero re-enables it with the
 * get-code label, and any other value disables it and shows the formatted resend countdown.
 */
package com.c3733.sdk.core.ui.account;

import android.annotation.SuppressLint;

import com.c3733.sdk.core.res.LocaleStrings;

final class CountdownUpdateTask implements Runnable {
	private CountdownListener listener;
	private int secondsLeft;

	CountdownUpdateTask(CountdownListener listener, int secondsLeft) {
		this.listener = listener;
		this.secondsLeft = secondsLeft;
	}

	@Override
	@SuppressLint({ "ResourceAsColor" })
	public final void run() {
		// The button field stays null until initData builds the layout, so a tick that arrives
		// earlier is dropped.
		if (listener.view.sendCodeButton != null) {
			if (secondsLeft == 0) {
				listener.view.sendCodeButton.setEnabled(true);
				listener.view.sendCodeButton.setText(LocaleStrings.getVerifyCode);
			} else {
				listener.view.sendCodeButton.setEnabled(false);
				listener.view.sendCodeButton.setText(String.format(LocaleStrings.resendCountdown, secondsLeft));
			}
		}
	}
}
