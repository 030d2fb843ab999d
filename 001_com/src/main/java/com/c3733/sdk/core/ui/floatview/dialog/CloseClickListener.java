package com.c3733.sdk.core.ui.floatview.dialog;

import android.view.View;

/**
 * Closes the dialog that showDialog created, which fires any dismiss listener attached to it.
 */
final class CloseClickListener implements View.OnClickListener {
    private BaseDialog dialog;

    CloseClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
