/*
 * Passes a click on the first popup item to the callback, if one is set, and then dismisses the
 * popup PopupMenuHelper is holding.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;

final class MenuFirstClickListener implements View.OnClickListener {
    private MenuCallback listener = null;

    MenuFirstClickListener(MenuCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
        	this.listener.onFirstItemClick();
        }

        // Dismissal runs even when the callback is null.
        PopupMenuHelper.popupWindow.dismiss();
    }
}
