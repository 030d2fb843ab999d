/*
 * Shows the dialog asking the player to log in again after EncryptedRequestTask receives code -2
 * or -3; it is posted to the main looper because it builds UI.
 */
package com.c3733.sdk.core.net;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;

final class LoginExpiredDialogTask implements Runnable {

    private EncryptedRequestTask task;
    private int code;

    LoginExpiredDialogTask(EncryptedRequestTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        // Code -2 gives the invalid-login text, and any other code (here -3) gives the expired
        // text.
        String msg = code == -2 ? LocaleStrings.loginInvalid : LocaleStrings.loginExpired;
        ConfirmDialog dlg = new ConfirmDialog(GameSDK.defaultSDK().getActivityContext());
        dlg.showConfirmFull(LocaleStrings.promptTitle, msg + "，" + LocaleStrings.pleaseReLogin + "！", LocaleStrings.ok, "", false, new LoginExpiredConfirmListener(this));
    }
}
