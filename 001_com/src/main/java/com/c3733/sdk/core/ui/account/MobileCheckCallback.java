/*
 * Decides where the reset flow goes after ApiClient.hasMobile answers. A successful reply gives
 * the mobile, country code and is_security flag; the current page closes first, then flag 1 opens
 * the user page and any other value calls showPagePair. An unsuccessful reply shows its message
 * and schedules DelayedRetryTask 500 ms later.
 */
package com.c3733.sdk.core.ui.account;

import android.os.Handler;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.res.LocaleStrings;

final class MobileCheckCallback extends ResponseCallback {
	final MobileInputView view;

	MobileCheckCallback(MobileInputView view) {
		this.view = view;
	}

	@Override
	public final void onFailure(int errCode, String errMsg) {
		LoadingDialogs.dismiss();
		view.showError(errMsg);
	}

	@Override
	public final void onSuccess(JsonResponse response) {
		LoadingDialogs.dismiss();
		if (response.isSuccess()) {
			try {
				String mobile = response.getString("mobile");
				String countryCode = response.getString("country_code");
				int isSecurity = response.getInt("is_security");
				this.view.listener.handleBack();
				if (isSecurity == 1) {
					this.view.listener.showUserPage(mobile);
				} else {
					this.view.listener.showPagePair(mobile, countryCode);
				}
			} catch (Exception e) {
				Logger.logError(e);
				this.view.showError(LocaleStrings.dataException);
			}
		} else {
			this.view.showError(response.getMessage());
			new Handler().postDelayed(new DelayedRetryTask(this), 500L);
		}
	}
}
