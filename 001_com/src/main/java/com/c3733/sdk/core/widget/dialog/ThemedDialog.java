package com.c3733.sdk.core.widget.dialog;

import android.content.Context;

/**
 * A {@link CustomDialog}: frameless, showing only the caller's content view.
 */
public class ThemedDialog extends CustomDialog {

    public ThemedDialog(Context context) {
        super(context);
    }
}
