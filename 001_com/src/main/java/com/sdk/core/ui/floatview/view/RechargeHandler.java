package com.sdk.core.ui.floatview.view;

/** Opens a top-up page: in the menu (landscape) or over the menu window (portrait). */
public interface RechargeHandler {
    void openRecharge(String url);

    void openRecharge(String url, String title);
}
