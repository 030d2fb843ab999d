/*
 * Creates the receive button and stores it in card.receiveButton: at least four ems wide, a fixed
 * height, centred vertically and with side margins.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponReceiveButton implements LinearItemProvider {

	private CouponActionPanel actionPanel;

	CouponReceiveButton(CouponActionPanel actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public LinearItem createItem() {
		// No background or click listener is set here. bindCoupon sets both, and at position -1
		// replaces the goClaim label with claim or claimed.
		actionPanel.card.receiveButton = ViewFactory.createTextView(actionPanel.context, LocaleStrings.goClaim, 0xffffffff,
				Gravity.CENTER, true, actionPanel.card.getPixelWith750(24));
		actionPanel.card.receiveButton.setMinEms(4);
		LinearLayout.LayoutParams useLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, actionPanel.card.getPixelWith750(54));
		useLp.gravity = Gravity.CENTER_VERTICAL;
		useLp.setMargins(actionPanel.card.getPixelWith750(21), 0, actionPanel.card.getPixelWith750(23), 0);
		return new LinearItem(actionPanel.card.receiveButton, useLp);
	}
}
