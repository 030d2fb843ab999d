/*
 * Creates the remark line at the bottom of the info column and stores it in card.extraView: one
 * line, left-aligned, with a left and a top margin.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class CouponExtraView implements LinearItemProvider {

	private CouponInfoPanel infoPanel;

	CouponExtraView(CouponInfoPanel infoPanel) {
		this.infoPanel = infoPanel;
	}

	@Override
	public LinearItem createItem() {
		infoPanel.actionPanel.card.extraView = ViewFactory.createLabel(infoPanel.actionPanel.context, "", 0xff93999f, infoPanel.actionPanel.card.getPixelWith750(22));
		infoPanel.actionPanel.card.extraView.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		descLp.gravity = Gravity.CENTER_VERTICAL;
		descLp.leftMargin = infoPanel.actionPanel.card.getPixelWith750(25);
		descLp.topMargin = infoPanel.actionPanel.card.getPixelWith750(15);
		// No ellipsis is set, unlike the title, so a long remark is simply cut off at one line.
		infoPanel.actionPanel.card.extraView.setMaxLines(1);
		// Starts hidden. bindCoupon shows it only for benefitCoupon 1 with a non-empty remark and
		// hides it in every other case.
		infoPanel.actionPanel.card.extraView.setVisibility(View.GONE);
		return new LinearItem(infoPanel.actionPanel.card.extraView, descLp);
	}
}
