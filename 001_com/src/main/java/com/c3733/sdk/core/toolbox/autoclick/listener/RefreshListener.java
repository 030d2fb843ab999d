/*
 * Callback telling a listener that the floating UI needs refreshing.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

public interface RefreshListener {
    //更新界面，可能要求是主线程
    void onFloatingChanged();
}
