/*
 * Handles the overlay-permission button. It closes the owner's dialog, opens the system
 * overlay-permission screen for this app's package only when WindowTracker reports the permission
 * is missing, then notifies the owner's callback in either case.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.c3733.sdk.core.manager.WindowTracker;

final class OpenSettingsClickListener implements View.OnClickListener {

    private OverlayPermissionView owner;

    OpenSettingsClickListener(OverlayPermissionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before the try block, so the dialog closes even when the steps below throw.
        this.owner.dialog.dismiss();
        try {
            WindowTracker.init();
            if (!WindowTracker.canDrawOverlays()) {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.owner.getContext().getPackageName()));
                this.owner.getContext().startActivity(intent);
            }
            if (this.owner.callback != null) {
                this.owner.callback.onSettingsOpened();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
