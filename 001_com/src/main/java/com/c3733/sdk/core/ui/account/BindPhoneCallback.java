/*
 * Handles the reply to the password-reset request sent from PhoneBindView. The loading dialog
 * closes on every outcome, failures go to the view's error toast, and the server message is
 * toasted for any reply that arrives.
 */
package com.c3733.sdk.core.ui.account;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.CountdownManager;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;

final class BindPhoneCallback extends ResponseCallback {
	private PhoneBindView view;

	BindPhoneCallback(PhoneBindView view) {
		this.view = view;
	}

	@Override
	public final void onFailure(int errCode, String errMsg) {
		LoadingDialogs.dismiss();
		this.view.showError(errMsg);
	}

	@Override
	public final void onSuccess(JsonResponse response) {
		LoadingDialogs.dismiss();
		StringUtils.showToast(response.getMessage());
		// Only a successful reply clears both fields, stops the shared countdown so the next
		// PhoneBindView starts on the get-code label, and leaves the page.
		if (response.isSuccess()) {
			this.view.codeInput.setText("");
			this.view.phoneInput.setText("");
			CountdownManager.getInstance().stop();
			this.view.listener.handleBack();
		}
	}
}
