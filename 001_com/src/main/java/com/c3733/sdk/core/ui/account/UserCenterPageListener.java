/*
 * Keeps UserCenterView's two tabs in step with a position: position 0 selects the first tab and
 * any other position selects the second.
 */
package com.c3733.sdk.core.ui.account;

import com.c3733.sdk.core.support.v4.d.aa;

final class UserCenterPageListener implements aa {
	private UserCenterView view;

	UserCenterPageListener(UserCenterView view) {
		this.view = view;
	}

	@Override
	public final void a(int position, float offset) {
	}

	@Override
	public final void a_(int position) {
		this.view.firstTab.setSelected(position == 0);
		this.view.secondTab.setSelected(position != 0);
	}
}
