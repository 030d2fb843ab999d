/*
 * Forwards a dialog's dismiss event to FloatMainView.handleDismiss, so the float window reacts
 * when the dialog closes.
 */
package com.c3733.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.ui.dialog.listener.OnDismissListener;

final class DismissListener implements OnDismissListener {
    private FloatMainView host;

    DismissListener(FloatMainView host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        host.handleDismiss();
    }

}
