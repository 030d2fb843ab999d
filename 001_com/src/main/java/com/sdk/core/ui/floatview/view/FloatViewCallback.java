package com.sdk.core.ui.floatview.view;

/** Called when a FloatViewPage message is confirmed or the page is closed by its back arrow. */
public interface FloatViewCallback {
    void onConfirmed();
}
