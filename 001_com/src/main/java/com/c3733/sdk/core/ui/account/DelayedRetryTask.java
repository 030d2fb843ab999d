/*
 * Runs after a failed mobile lookup: it returns the login flow to the previous page and then opens
 * the notice dialog.
 */
package com.c3733.sdk.core.ui.account;

import com.c3733.sdk.core.reward.TaskItem;

final class DelayedRetryTask implements Runnable {
	private MobileCheckCallback callback;

	DelayedRetryTask(MobileCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.view.listener.handleBack();
		TaskItem.showNoticeDialog();
	}
}
