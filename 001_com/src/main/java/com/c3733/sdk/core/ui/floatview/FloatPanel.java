package com.c3733.sdk.core.ui.floatview;

/**
 * A view that FloatHost shows in its own float window. The host calls these when the window is
 * shown, hidden and removed.
 */
public interface FloatPanel {
    void onPanelShow();

    void onPanelHide();

    void onPanelDestroy();
}
