/*
 * Builds the right-hand row of a coupon card: the text column from CouponInfoPanel, then the
 * receive, use and share buttons, laid out horizontally.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponActionPanel implements LinearItemProvider {

	final CouponCard card;
	final Context context;

	CouponActionPanel(CouponCard card, Context context) {
		this.card = card;
		this.context = context;
	}

	@Override
	public LinearItem createItem() {
		// Each child reaches the card and context through this panel, and its createItem call
		// stores the view it builds in one of the card's fields.
		LinearItemProvider[] contents = new LinearItemProvider[] {new CouponInfoPanel(this),
				new CouponReceiveButton(this), new CouponUseButton(this), new CouponShareButton(this)};
		LinearLayout panel = DeviceInfoCollector.buildLinearLayout(context, LinearLayout.HORIZONTAL, contents);
		return new LinearItem(panel, 0, LinearLayout.LayoutParams.MATCH_PARENT, 3);
	}
}
