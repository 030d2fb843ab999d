/*
 * Relays each CountdownManager tick for PhoneBindView by posting a CountdownUpdateTask on the
 * send-code button, delayed 300 ms, so button changes run on that view's UI queue.
 */
package com.c3733.sdk.core.ui.account;

import com.c3733.sdk.core.manager.CountdownObserver;

final class CountdownListener implements CountdownObserver {
	final PhoneBindView view;

	CountdownListener(PhoneBindView view) {
		this.view = view;
	}

	@Override
	public final void onCountdownTick(int time) {
		view.sendCodeButton.postDelayed(new CountdownUpdateTask(this, time), 300L);
	}
}
