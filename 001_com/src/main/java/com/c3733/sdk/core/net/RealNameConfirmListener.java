/*
 * Listener for the real-name dialog: confirming opens the LoginView dialog with false passed to
 * showDialog, and cancelling does nothing.
 */
package com.c3733.sdk.core.net;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;
import com.c3733.sdk.core.ui.floatview.dialog.LoginView;

final class RealNameConfirmListener implements ConfirmListener {
    private RealNameDialogTask task;

    RealNameConfirmListener(RealNameDialogTask t) {
        task = t;
    }

    @Override
    public final void onConfirm() {
        new LoginView(GameSDK.defaultSDK().getActivityContext()).showDialog(false);
    }

    @Override
    public final void onCancel() {
    }
}
