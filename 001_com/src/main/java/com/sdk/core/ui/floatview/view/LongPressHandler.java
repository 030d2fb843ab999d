/*
 * Runs when SpeedFloatView's 500 ms long-press message survives: it sets longPressed, then, if the
 * host chain down to the float window exists, opens the popups unless already showing, refreshes
 * the window content and tells the host.
 */
package com.sdk.core.ui.floatview.view;

import android.os.Handler;
import android.os.Message;

// Fired when the speed float is held without dragging.
final class LongPressHandler extends Handler {
    private SpeedFloatView owner;


    LongPressHandler(SpeedFloatView iconView) {
        this.owner = iconView;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.longPressed = true;
        if (owner.host != null && owner.host.getFloatIconView() != null && owner.host.getFloatIconView().getFloatWindow() != null) {
            if (!owner.host.getFloatIconView().getFloatWindow().isShowing()) {
                owner.host.getFloatIconView().hideAndShowPopups();
            }
            owner.host.getFloatIconView().getFloatWindow().getContentView().refresh();
            owner.host.onLongPress();
        }
    }
}
