/*
 * Posted through the dispatcher after a code -30 reply: shows the server's error message in a
 * confirm dialog, then reports the failure to the request's callback.
 */
package com.c3733.sdk.core.net;

import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.reward.LoadingDialogs;

final class ErrorPopupTask implements Runnable {
    private EncryptedRequestTask task;
    private JsonResponse response;

    ErrorPopupTask(EncryptedRequestTask t, JsonResponse j) {
        task = t;
        response = j;
    }

    @Override
    public final void run() {
        try {
            LoadingDialogs.dismiss();

            // An empty message shows no dialog, yet the finally block still dispatches the error.
            if (!TextUtils.isEmpty(response.getMessage())) {
                new ConfirmDialog(GameSDK.defaultSDK().getActivityContext()).showConfirmWithCancel(LocaleStrings.error, response.getMessage(), LocaleStrings.iKnow, null, new ErrorPopupConfirmListener(this));
            }
        } catch (Exception e) {
            // If the dialog can't be shown, the message goes through StringUtils.showMessage
            // instead.
            if (!TextUtils.isEmpty(response.getMessage()))
                StringUtils.showMessage(response.getMessage());
        } finally {
            // Runs on every path, so the callback always receives the response code with an empty
            // message.
            task.dispatcher.dispatchError(response.getCode(), "");
        }
    }
}
