/*
 * Runnable that logs the current user out through the core API singleton.
 */
package com.c3733.sdk.core.ui.floatview.view;

import com.game.sdk.core.CoreApi;

final class LogoutTask implements Runnable {
	private FloatMainView host;

	LogoutTask(FloatMainView host) {
		this.host = host;
	}

	@Override
	public final void run() {
		CoreApi.getCoreApi().logout();
	}
}
