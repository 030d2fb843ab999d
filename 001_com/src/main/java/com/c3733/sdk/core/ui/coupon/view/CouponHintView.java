/*
 * Creates the hint line of the info column and stores it in card.hintView, with the same style and
 * margins as the subtitle and remark lines.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponHintView implements LinearItemProvider {

	private CouponInfoPanel infoPanel;

	CouponHintView(CouponInfoPanel infoPanel) {
		this.infoPanel = infoPanel;
	}

	@Override
	public LinearItem createItem() {
		infoPanel.actionPanel.card.hintView = ViewFactory.createLabel(infoPanel.actionPanel.context, "", 0xff93999f, infoPanel.actionPanel.card.getPixelWith750(22));
		infoPanel.actionPanel.card.hintView.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descLp.gravity = Gravity.CENTER_VERTICAL;
		descLp.leftMargin = infoPanel.actionPanel.card.getPixelWith750(25);
		descLp.topMargin = infoPanel.actionPanel.card.getPixelWith750(15);
		infoPanel.actionPanel.card.hintView.setMaxLines(1);
		// Unlike the remark line, it starts visible. bindCoupon hides it at position -1 and fills
		// it with the valid-until date at every other position.
		return new LinearItem(infoPanel.actionPanel.card.hintView, descLp);
	}
}
