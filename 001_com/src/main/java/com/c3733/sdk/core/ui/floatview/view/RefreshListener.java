/*
 * Reloads the float window's data when invoked, but only while its page state is active.
 */
package com.c3733.sdk.core.ui.floatview.view;

final class RefreshListener implements Callback {
	private FloatMainView host;

	RefreshListener(FloatMainView host) {
		this.host = host;
	}

	@Override
	public final void invoke() {
		if (host.pageState.isActive()) {
			host.refreshData();
		}
	}
}
