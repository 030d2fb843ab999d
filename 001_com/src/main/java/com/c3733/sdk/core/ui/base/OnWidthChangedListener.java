/*
 * Receives the new width whenever HorizontalTabScroll's drawn size changes.
 */
package com.c3733.sdk.core.ui.base;

public interface OnWidthChangedListener
{
    public void onWidthChanged(int w);
}
