/*
 * When the overlay-permission dialog reports that the settings screen opened, this flags the
 * owning ToggleStateView so its next syncState rechecks permission.
 */
package com.c3733.sdk.core.ui.speed;

import com.c3733.sdk.core.ui.floatview.dialog.PermissionCallback;

final class ConfirmListener implements PermissionCallback {
    private ToggleStateView owner;

    ConfirmListener(ToggleStateView r) {
        owner = r;
    }

    @Override public final void onSettingsOpened() { owner.enabled = true; }
}
