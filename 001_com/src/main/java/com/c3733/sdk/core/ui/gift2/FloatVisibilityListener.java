/*
 * Callback given to the gift list in GiftFloatView. It takes a Boolean: true hides the bottom sign
 * banner, and false lets the banner recompute its own visibility. If the banner does not exist
 * yet, it does nothing.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.callback.Consumer;
import android.view.View;

final class FloatVisibilityListener implements Consumer {

    private GiftFloatView owner;

    FloatVisibilityListener(GiftFloatView pane) {
        owner = pane;
    }

    @Override
    public final void accept(Object arg) {
        // The argument must be a non-null Boolean, because a null would fail when it is unboxed in
        // the test below.
        Boolean hide = (Boolean) arg;
        if (owner.bottomPanel != null) {
            if (!hide) {
                owner.bottomPanel.refreshVisibility();
            } else {
                owner.bottomPanel.setVisibility(View.GONE);
            }
        }
    }
}
