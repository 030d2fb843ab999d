/*
 * Creates the subtitle line and stores it in card.subtitleView, left-aligned and centred
 * vertically, with a left and a top margin.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponSubtitleView implements LinearItemProvider {

	private CouponInfoPanel infoPanel;

	CouponSubtitleView(CouponInfoPanel infoPanel) {
		this.infoPanel = infoPanel;
	}

	@Override
	public LinearItem createItem() {
		infoPanel.actionPanel.card.subtitleView = ViewFactory.createLabel(infoPanel.actionPanel.context, "", 0xff93999f, infoPanel.actionPanel.card.getPixelWith750(22));
		infoPanel.actionPanel.card.subtitleView.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descLp.gravity = Gravity.CENTER_VERTICAL;
		descLp.leftMargin = infoPanel.actionPanel.card.getPixelWith750(25);
		descLp.topMargin = infoPanel.actionPanel.card.getPixelWith750(15);
		// Limited to one line without an ellipsis. bindCoupon shows it only at position -1, with
		// the expiry text once the coupon is taken and the period title before that.
		infoPanel.actionPanel.card.subtitleView.setMaxLines(1);
		return new LinearItem(infoPanel.actionPanel.card.subtitleView, descLp);
	}
}
