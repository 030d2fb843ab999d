/*
 * When a selection is made, marks the owning AccountPage's tab as selected and then dismisses that
 * page.
 */
package com.c3733.sdk.core.ui.account;

import com.c3733.sdk.core.callback.SelectCallback;

final class SelectRefreshListener implements SelectCallback {
	private AccountPage owner;

	SelectRefreshListener(AccountPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onSelect() {
		owner.tab.setSelected(true);
		owner.dismiss();
	}
}
