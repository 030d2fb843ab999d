/*
 * Retries loading the float window's data when invoked, skipping the request once the page state
 * is no longer active.
 */
package com.c3733.sdk.core.ui.floatview.view;

final class RetryListener implements Callback {
	private FloatMainView host;

	RetryListener(FloatMainView host) {
		this.host = host;
	}

	@Override
	public final void invoke() {
		if (host.pageState.isActive()) {
			host.refreshData();
		}
	}
}
