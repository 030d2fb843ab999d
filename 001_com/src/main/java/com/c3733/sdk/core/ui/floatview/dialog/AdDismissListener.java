/*
 * On dismissal, records the ad state again so the final no-tip choice is saved, then forwards the
 * event to any listener set through setDismissListener.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.content.DialogInterface;

final class AdDismissListener implements DialogInterface.OnDismissListener {
    private AdDialog dialog;

    AdDismissListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.recordShown();
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss(dialogInterface);
        }
    }
}
