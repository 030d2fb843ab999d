package com.sdk.core.ui.floatview.view;

/** The menu as host of the prop-card page. */
public interface FloatPageHost {
    void openMyGifts();

    void showGiftPage();
}
