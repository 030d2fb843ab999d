/*
 * Callback reporting the view whose window moved and its new x and y.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import android.view.View;

public interface ViewPositionListener {

    void onWindowMoved(View _this, int _x, int _y);
}
