/*
 * Handles the server's reply to an order query made by PayDialog. Every path dismisses the shared
 * loading dialog, finishes the PayDialog and reports the outcome through CoreApi. Success is
 * reported only when the reply is successful and its "a" object has status "2". Any other status,
 * an exception while reading it, an unsuccessful reply or a transport failure is reported as a
 * payment error.
 */
package com.c3733.sdk.core.ui.pay;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;

final class PayCallback extends ResponseCallback {

    private PayDialog dialog;

    PayCallback(PayDialog dialog) {
        this.dialog = dialog;
    }

    public final void onFailure(int code, String message) {
        LoadingDialogs.dismiss();
        dialog.finish();
        CoreApi.payError(LocaleStrings.payFailed + ":" + message);
    }

    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        if (response.isSuccess()) {
            try {
                if ("2".equals(response.getJsonObject("a").getString("status"))) {
                    CoreApi.paySuccess(LocaleStrings.paySuccess);
                    StringUtils.showToast(LocaleStrings.paySuccess);
                    dialog.finish();
                } else {
                    CoreApi.payError(LocaleStrings.payFailed);
                    dialog.finish();
                }

            } catch (Exception e) {
                dialog.finish();
                Logger.logException(e);
                CoreApi.payError(LocaleStrings.payFailed);
            }
        } else {
            dialog.finish();
            CoreApi.payError(response.getMessage());
        }
    }
}
