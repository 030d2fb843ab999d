/*
 * Click handler that closes the guide popup through the throttled base class's onSafeClick, used
 * when the long-press hint is tapped.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;

final class DismissCallback extends ThrottledClickListener {
    private FloatingController owner;

    DismissCallback(FloatingController aOwner) {
        super();
        owner = aOwner;
    }

    @Override
    public final void onSafeClick() {
        owner.popup.dismiss();
    }
}
