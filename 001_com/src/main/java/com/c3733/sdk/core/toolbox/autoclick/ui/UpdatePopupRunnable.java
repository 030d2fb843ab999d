/*
 * Posted to the guide layout after the popup opens, so the popup is re-sized to fill the screen
 * from 0,0.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.ViewGroup;

final class UpdatePopupRunnable implements Runnable {
    private FloatingController owner;

    UpdatePopupRunnable(FloatingController aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run() {
        owner.popup.update(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
