/*
 * Creates the title line at the top of the info column and stores it in card.titleView; bindCoupon
 * sets its text and its colour.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponTitleView implements LinearItemProvider {

	private CouponInfoPanel infoPanel;

	CouponTitleView(CouponInfoPanel infoPanel) {
		this.infoPanel = infoPanel;
	}

	@Override
	public LinearItem createItem() {
		infoPanel.actionPanel.card.titleView = ViewFactory.createTextView(infoPanel.actionPanel.context, "", 0xff30343b, 3, true, infoPanel.actionPanel.card.getPixelWith750(28));
		// One line, truncated with an end ellipsis. The title is the only line in the column with
		// no top margin, so it sits directly at the top.
		infoPanel.actionPanel.card.titleView.setMaxLines(1);
		infoPanel.actionPanel.card.titleView.setLineSpacing(0, 1.2f);
		infoPanel.actionPanel.card.titleView.setEllipsize(TextUtils.TruncateAt.END);
		// This replaces whatever text gravity the factory applied, so the text is centred
		// vertically.
		infoPanel.actionPanel.card.titleView.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleLp.gravity = Gravity.CENTER_VERTICAL;
		titleLp.leftMargin = infoPanel.actionPanel.card.getPixelWith750(25);
		return new LinearItem(infoPanel.actionPanel.card.titleView, titleLp);
	}
}
