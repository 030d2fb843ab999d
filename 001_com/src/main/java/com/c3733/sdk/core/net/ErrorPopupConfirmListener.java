/*
 * Listener given to the error popup's confirm dialog; both button handlers are empty, so closing
 * the dialog triggers nothing further.
 */
package com.c3733.sdk.core.net;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

final class ErrorPopupConfirmListener implements ConfirmListener {
    private ErrorPopupTask task;

    ErrorPopupConfirmListener(ErrorPopupTask t) {
        task = t;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
