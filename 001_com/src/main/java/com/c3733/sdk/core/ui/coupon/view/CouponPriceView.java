/*
 * Creates the centred price label and stores it in card.priceView, limited to one line with an end
 * ellipsis. bindCoupon sets its spanned text and shrinks the currency sign or unit to size 22.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.text.TextUtils;
import android.view.Gravity;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponPriceView implements LinearItemProvider {

	private CouponPricePanel panel;

	CouponPriceView(CouponPricePanel panel) {
		this.panel = panel;
	}

	@Override
	public LinearItem createItem() {
		panel.card.priceView = ViewFactory.createTextView(panel.context, "", 0xffff4826, Gravity.CENTER, true, panel.card.getPixelWith750(40));
		panel.card.priceView.setMaxLines(1);
		panel.card.priceView.setEllipsize(TextUtils.TruncateAt.END);
		return new LinearItem(panel.card.priceView);
	}
}
