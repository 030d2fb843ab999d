/*
 * Completes a phone-number login for AccountPage: a successful reply is turned into an Account,
 * the phone login details are stored in SdkConfig with auto-login switched on, and the account
 * goes to the login view. A failure or an unsuccessful reply is shown as an error.
 */
package com.c3733.sdk.core.ui.account;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.SdkBootstrap;

final class LoginCallback extends ResponseCallback {
	private AccountPage owner;
	private String mobile, countryCode;

	LoginCallback(AccountPage owner, String mobile, String countryCode) {
		this.owner = owner;
		this.mobile = mobile;
		this.countryCode = countryCode;
	}

	@Override
	public final void onFailure(int errCode, String errMsg) {
		LoadingDialogs.dismiss();
		AccountPage.showError(owner, errMsg);
	}

	@Override
	public final void onSuccess(JsonResponse response) {
		LoadingDialogs.dismiss();
		if (response.isSuccess()) {
			Account account = new Account();
			SdkBootstrap.fillAccount(owner.getContext(), account, response, 4);
			account.bound = true;
			String s1 = response.getString("s1");
			String s2 = response.getString("s2");
			// Set after fillAccount, so the typed mobile number replaces any name the response
			// filled in, and the password is left empty.
			account.name = mobile;
			account.password = "";
			SdkConfig.setLoginType(1);
			SdkConfig.setLoginPhone(mobile);
			SdkConfig.setPhoneCode(this.countryCode);
			SdkConfig.setLoginPhoneS1(s1);
			SdkConfig.setLoginPhoneS2(s2);
			SdkConfig.setAutoLogin(true);
			this.owner.loginView.handleLoginSuccess(account, false);
		} else {
			AccountPage.showError(owner, response.getMessage());
		}
	}
}
