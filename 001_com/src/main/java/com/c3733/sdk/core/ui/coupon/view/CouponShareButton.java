/*
 * Creates the share button and stores it in card.shareButton. It gets the same minimum width,
 * height, margins and two-state background as the use button, with the card as its click listener.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponShareButton implements LinearItemProvider {

	private CouponActionPanel actionPanel;

	CouponShareButton(CouponActionPanel actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public LinearItem createItem() {
		// Assigns card.shareButton. It is labelled LocaleStrings.use, but onClick reports it with
		// code 2.
		actionPanel.card.shareButton = ViewFactory.createTextView(actionPanel.context, LocaleStrings.use, 0xffffffff,
				Gravity.CENTER, true, actionPanel.card.getPixelWith750(24));
		actionPanel.card.shareButton.setMinEms(4);
		LinearLayout.LayoutParams shareLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, actionPanel.card.getPixelWith750(54));
		shareLp.gravity = Gravity.CENTER_VERTICAL;
		shareLp.setMargins(actionPanel.card.getPixelWith750(21), 0, actionPanel.card.getPixelWith750(23), 0);
		// bindCoupon never replaces this background, unlike those of the receive and use buttons,
		// so it is the only look the share button ever has.
		StateListDrawable sbg = new StateListDrawable();
		sbg.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xff1cce94, actionPanel.card.getPixelWith750(27)));
		sbg.addState(new int[]{}, DrawableFactory.roundedSolid(0xffe4e4e4, actionPanel.card.getPixelWith750(27)));
		actionPanel.card.shareButton.setBackgroundDrawable(sbg);
		actionPanel.card.shareButton.setOnClickListener(actionPanel.card);
		// Hidden until bindCoupon binds a benefitCoupon 1 coupon at position 0. CouponCard.onClick
		// matches this button by reference rather than by id, and reports it only while callback
		// is set.
		actionPanel.card.shareButton.setVisibility(View.GONE);
		return new LinearItem(actionPanel.card.shareButton, shareLp);
	}
}
