package com.c3733.sdk.core.ui.floatbox;

/**
 * The page that holds the float-box views and opens their web pages.
 */
public interface FloatBoxController {
    void showFullScreenWeb(String url, String title);
}
