/*
 * Bridges the logout confirmation dialog to the user-center controller: confirming calls forward,
 * while cancelling does nothing.
 */
package com.c3733.sdk.core.ui.account;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

final class UserCenterDialogListener implements ConfirmListener {
	private UserCenterView view;

	UserCenterDialogListener(UserCenterView view) {
		this.view = view;
	}

	@Override
	public final void onConfirm() {
		this.view.controller.forward();
	}

	@Override
	public final void onCancel() {
	}
}
