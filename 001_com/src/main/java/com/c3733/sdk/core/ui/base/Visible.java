/*
 * Lets ViewStack tell a page that it is shown or hidden.
 */
package com.c3733.sdk.core.ui.base;

public interface Visible
{
    public void show();

    public void hide();
}
