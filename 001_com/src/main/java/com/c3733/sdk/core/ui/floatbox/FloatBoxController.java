package com.c3733.sdk.core.ui.floatbox;

/**
 * The page that holds the float-box views, opens their web pages and goes back from them.
 */
public interface FloatBoxController {
    void showFullScreenWeb(String url, String title);

    void goBack();
}
