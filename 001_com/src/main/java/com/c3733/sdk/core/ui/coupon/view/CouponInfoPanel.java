/*
 * Stacks the card's text lines top to bottom as title, subtitle, hint and remark, and returns the
 * column as the first item of CouponActionPanel's row.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponInfoPanel implements LinearItemProvider {

	final CouponActionPanel actionPanel;

	CouponInfoPanel(CouponActionPanel actionPanel) {
		this.actionPanel = actionPanel;
	}

	@Override
	public LinearItem createItem() {
		// Each leaf gets this panel and reaches the card and context through actionPanel.
		LinearItemProvider[] contents = {new CouponTitleView(this), new CouponSubtitleView(this),
				new CouponHintView(this), new CouponExtraView(this)};
		LinearLayout panel = DeviceInfoCollector.buildVertical(actionPanel.context, contents);
		return new LinearItem(panel, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
	}
}
