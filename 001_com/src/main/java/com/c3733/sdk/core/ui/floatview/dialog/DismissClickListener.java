/*
 * Closes the overlay-permission dialog when the decline text is tapped, and does nothing if that
 * dialog was never shown.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private OverlayPermissionView owner;

	DismissClickListener(OverlayPermissionView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (this.owner.dialog != null) {
			this.owner.dialog.dismiss();
		}
	}
}
