/*
 * Single-method callback for a view that can be asked to redraw itself.
 */
package com.c3733.sdk.core.ui.gift2;

public interface SignUpdateListener {
    void refresh();
}
