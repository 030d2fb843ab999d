/*
 * Creates the value line under the price, stores it in card.valueView and limits it to one line.
 * bindCoupon fills it with the LocaleStrings.usableAbove text and hides it for benefitCoupon 1.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponDescView implements LinearItemProvider {

	private CouponPricePanel panel;

	CouponDescView(CouponPricePanel panel) {
		this.panel = panel;
	}

	@Override
	public LinearItem createItem() {
		panel.card.valueView = ViewFactory.createLabel(panel.context, "", 0xffff4826, panel.card.getPixelWith750(22));
		panel.card.valueView.setPadding(0, panel.card.getPixelWith750(5), 0, 0);
		panel.card.valueView.setMaxLines(1);
		return new LinearItem(panel.card.valueView);
	}
}
