package com.sdk.core.ui.floatview.view;

/** The menu as host of the welfare task page. */
public interface FloatPage extends RechargeHandler {
    /** Pops the current page. */
    void back();
}
