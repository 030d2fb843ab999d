package com.sdk.core.ui.floatview.view;

/** Called when a web page opened by a page is closed, so the page reloads its data. */
public interface ReloadCallback {
    void onRefresh();
}
