/*
 * Chains popups: when an AdDialog closes, this shows the first entry still in the manager's popups
 * list, using the context captured when the dialog was built.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;
import android.content.DialogInterface;

final class PopupDismissListener implements DialogInterface.OnDismissListener {
    private Context context;
    private PopupAdManager adManager;

    PopupDismissListener(PopupAdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface d) {
        if (adManager.popups != null && !adManager.popups.isEmpty()) {
            adManager.showPopup(context, adManager.popups.get(0));
        }
    }
}
