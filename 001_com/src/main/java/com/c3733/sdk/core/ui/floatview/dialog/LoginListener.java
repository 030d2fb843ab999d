package com.c3733.sdk.core.ui.floatview.dialog;

/**
 * Told by the real-name form (LoginView) when it is closed without verifying, or verified.
 */
public interface LoginListener {
    void onClose();

    void onVerified();
}
