/*
 * Creates the use button and stores it in card.useButton, with a minimum width of four ems, a
 * fixed height, side margins and the card as its click listener.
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

final class CouponUseButton implements LinearItemProvider {

	private CouponActionPanel actionPanel;

	CouponUseButton(CouponActionPanel actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public LinearItem createItem() {
		actionPanel.card.useButton = ViewFactory.createTextView(actionPanel.context, LocaleStrings.usageDetail, 0xffffffff,
				Gravity.CENTER, false, actionPanel.card.getPixelWith750(24));
		actionPanel.card.useButton.setMinEms(4);
		LinearLayout.LayoutParams useLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, actionPanel.card.getPixelWith750(54));
		useLp.gravity = Gravity.CENTER_VERTICAL;
		useLp.setMargins(actionPanel.card.getPixelWith750(21), 0, actionPanel.card.getPixelWith750(23), 0);

		// CouponCard.initData reads this drawable right after the build and keeps it as
		// useButtonDefaultBg. Each bind restores it, because a type 1 coupon replaces it.
		StateListDrawable sbg = new StateListDrawable();
		sbg.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xff1cce94, actionPanel.card.getPixelWith750(27)));
		sbg.addState(new int[]{}, DrawableFactory.roundedSolid(0xffe4e4e4, actionPanel.card.getPixelWith750(27)));
		actionPanel.card.useButton.setBackgroundDrawable(sbg);
		actionPanel.card.useButton.setOnClickListener(actionPanel.card);
		// Starts hidden. bindCoupon shows it only for type 7 coupons at positions other than -1,
		// and a tap sends the card's callback code 1 with the coupon.
		actionPanel.card.useButton.setVisibility(View.GONE);
		return new LinearItem(actionPanel.card.useButton, useLp);
	}
}
