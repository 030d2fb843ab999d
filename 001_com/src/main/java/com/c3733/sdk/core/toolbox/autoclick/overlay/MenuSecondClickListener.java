/*
 * Passes a click on the second popup item to the callback, if one is set, and then dismisses the
 * popup PopupMenuHelper is holding.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;

final class MenuSecondClickListener implements View.OnClickListener {
    private MenuCallback listener = null;

    MenuSecondClickListener(MenuCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
        	this.listener.onSecondItemClick();
        }

        // Dismissal runs even when the callback is null.
        PopupMenuHelper.popupWindow.dismiss();
    }
}
