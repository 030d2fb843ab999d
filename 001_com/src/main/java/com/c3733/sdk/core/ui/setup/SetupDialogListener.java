/*
 * Listener for the logout confirmation dialog: confirming starts the page's delayed logout through
 * the handler, and cancelling does nothing.
 */
package com.c3733.sdk.core.ui.setup;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

final class SetupDialogListener implements ConfirmListener {

    private SetupEventHandler handler;

    SetupDialogListener(SetupEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onConfirm() {
        handler.page.logoutDelayed();
    }

    @Override
    public final void onCancel() {

    }
}
