package com.c3733.sdk.core.callback;

/**
 * Called once when the user picks the confirming choice of a dialog or page.
 */
public interface SelectCallback {
    void onSelect();
}
