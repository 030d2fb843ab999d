/*
 * Callback with no arguments; ToggleStateListener implements it to forward a notification.
 */
package com.c3733.sdk.core.ui.speed;

public interface ActionListener {
    void onAction();
}
