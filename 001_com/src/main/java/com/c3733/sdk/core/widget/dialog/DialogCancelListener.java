package com.c3733.sdk.core.widget.dialog;

import android.content.DialogInterface;

/**
 * Tells the float dialog that the user cancelled it (back key or outside tap).
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private FloatDialog owner;

    DialogCancelListener(FloatDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.onClosed();
    }
}
