/*
 * Builds the left column of a coupon card, with the price above the value line, as the first item
 * of the row that CouponCard.initData builds.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponPricePanel implements LinearItemProvider {

	final CouponCard card;
	final Context context;

	CouponPricePanel(CouponCard card, Context context) {
		this.card = card;
		this.context = context;
	}

	@Override
	public LinearItem createItem() {
		// Both leaves reach the card and context through this panel's fields.
		LinearItemProvider[] contents = {new CouponPriceView(this), new CouponDescView(this)};
		LinearLayout panel = DeviceInfoCollector.buildLinearLayout(context, LinearLayout.VERTICAL, contents);
		return new LinearItem(panel, 0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
	}
}
