/*
 * Handles the reply to the SMS code request from PhoneBindView. A failure callback or an
 * unsuccessful reply re-enables the send-code button, restores its get-code label and stops the
 * countdown, so the user can ask again at once; every reply that arrives has its server message
 * toasted.
 */
package com.c3733.sdk.core.ui.account;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.CountdownManager;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.res.LocaleStrings;

final class SendCodeCallback extends ResponseCallback {
	private PhoneBindView view;

	SendCodeCallback(PhoneBindView view) {
		this.view = view;
	}

	@Override
	public final void onFailure(int errCode, String errMsg) {
		LoadingDialogs.dismiss();
		this.view.sendCodeButton.setEnabled(true);
		this.view.sendCodeButton.setText(LocaleStrings.getVerifyCode);
		CountdownManager.getInstance().stop();
		this.view.showError(errMsg);
	}

	@Override
	public final void onSuccess(JsonResponse response) {
		LoadingDialogs.dismiss();
		if (!response.isSuccess()) {
			this.view.sendCodeButton.setEnabled(true);
			this.view.sendCodeButton.setText(LocaleStrings.getVerifyCode);
			CountdownManager.getInstance().stop();
		}
		StringUtils.showToast(response.getMessage());
	}
}
