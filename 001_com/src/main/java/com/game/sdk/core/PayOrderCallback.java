package com.game.sdk.core;

import android.app.Activity;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.pay.PayDialog;

/**
 * Reply of createOrder: the order id goes into the pay params and the pay dialog opens with the
 * server's text for the order; a refusal or a network failure reaches the game as payError.
 */
final class PayOrderCallback extends ResponseCallback {
    private CoreApi api;
    private Activity activity;

    PayOrderCallback(CoreApi api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    @Override
    public final void onFailure(int code, String msg) {
        LoadingDialogs.dismiss();
        CoreApi.payError(LocaleStrings.payFailed + ":" + msg);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        if (!response.isSuccess()) {
            CoreApi.payError(response.getMessage());
            return;
        }
        api.payParams.order_id = response.getString("order_id");
        new PayDialog(activity, response.getString("message"), response.getString("subtitle"));
    }
}
