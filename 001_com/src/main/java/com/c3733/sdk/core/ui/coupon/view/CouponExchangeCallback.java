/*
 * Handles the takeCoupon response started by CouponCard.onClick. Both outcomes dismiss the loading
 * dialog and show the message from the response.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;

final class CouponExchangeCallback extends ResponseCallback {

	private CouponCard card;

	CouponExchangeCallback(CouponCard card) {
		this.card = card;
	}

	@Override
	public void onFailure(int code, String msg) {
		LoadingDialogs.dismiss();
		StringUtils.showMessage(msg);
	}

	@Override
	public void onSuccess(JsonResponse result) {
		LoadingDialogs.dismiss();
		if (result.isSuccess()) {
			// Marking the coupon as taken makes the next bindCoupon at position -1 disable the
			// receive button. Code 1 with null then tells the card's callback that the take
			// succeeded.
			card.coupon.takeStatus = true;
			card.callback.onResult(1, null);
		}
		StringUtils.showMessage(result.getMessage());
	}
}
