/*
 * Receives clicks on the first and second items of the popup menu.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

public interface MenuCallback {
    void onFirstItemClick();

    void onSecondItemClick();
}
