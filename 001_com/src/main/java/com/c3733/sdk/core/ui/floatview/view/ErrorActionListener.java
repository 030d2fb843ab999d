package com.c3733.sdk.core.ui.floatview.view;

/** The buttons of the page-load error view. */
public interface ErrorActionListener {
    void onClose();

    void onRetry();
}
