package com.c3733.sdk.core.widget.dialog;

import android.content.Context;

/**
 * A {@link CustomDialog}: frameless, showing only the caller's content view.
 */
public class SimpleDialog extends CustomDialog {

    public SimpleDialog(Context context) {
        super(context);
    }
}
