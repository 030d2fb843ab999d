/*
 * Closes the guide popup 5 seconds after it opens, only if it is still showing and was not already
 * tapped away.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

final class DismissRunnable implements Runnable {
    private FloatingController owner;

    DismissRunnable(FloatingController aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run() {
        if (owner.popup.isShowing()) {
            owner.popup.dismiss();
        }
    }
}
