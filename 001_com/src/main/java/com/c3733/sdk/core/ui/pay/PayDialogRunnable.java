/*
 * Re-applies the pay dialog's size after a configuration change. It acts only while the dialog's
 * active flag is set and the SDK's current activity exists and is not finishing. It records the
 * rotation in the dialog's landscape field and replays setCompact with the last stored mode.
 */
package com.c3733.sdk.core.ui.pay;

import android.app.Activity;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.SignInReward;

final class PayDialogRunnable implements Runnable {

    private PayDialog dialog;

    PayDialogRunnable(PayDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        if (dialog.active) {
            Activity topActivity = (Activity) GameSDK.defaultSDK().getActivityContext();
            if (topActivity != null && !topActivity.isFinishing()) {
                dialog.landscape = SignInReward.isScreenRotated();
                dialog.setCompact(dialog.compact);
            }
        }
    }
}
