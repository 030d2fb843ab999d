package com.c3733.sdk.core.ui.dialog.listener;

/**
 * Called when a page or dialog has been dismissed.
 */
public interface OnDismissListener {
    void onDismiss();
}
