/*
 * Completes the refresh that WidgetListAdapter starts for action 6. When a response arrives, it
 * shows a "refreshed" toast or the server's message, stops the spin on the clicked view, and
 * refreshes the adapter's floatView. On failure it only shows the error text and stops the spin.
 */
package com.c3733.sdk.core.adapter;

import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;

final class RequestCallback extends ResponseCallback {

	private WidgetListAdapter adapter;
	private View view;
	
	RequestCallback(WidgetListAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onSuccess(JsonResponse response) {
		if (response.isSuccess()) {
			StringUtils.showToast(LocaleStrings.refreshed);
		} else {
			StringUtils.showToast(response.getMessage());
		}
		view.clearAnimation();
		// This runs even when isSuccess is false, because any received response triggers a float
		// view refresh.
		adapter.floatView.refresh();
	}

	@Override
	public void onFailure(int code, String errorMsg) {
		StringUtils.showToast(errorMsg);
		view.clearAnimation();
	}
	
}
