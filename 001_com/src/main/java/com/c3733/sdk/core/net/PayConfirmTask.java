/*
 * Runs on the main looper after a code -8 reply: hides the loading indicator, then opens the
 * pay-confirm dialog on the activity context.
 */
package com.c3733.sdk.core.net;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.floatview.dialog.PayConfirmDialog;
import com.c3733.sdk.core.reward.LoadingDialogs;

final class PayConfirmTask implements Runnable {
    private EncryptedRequestTask task;

    PayConfirmTask(EncryptedRequestTask t) {
        task = t;
    }

    @Override
    public final void run() {
        LoadingDialogs.dismiss();

        new PayConfirmDialog(GameSDK.defaultSDK().getActivityContext()).showDialog();
    }
}
