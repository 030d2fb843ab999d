package com.c3733.sdk.core.widget.dialog;

import android.content.Context;

/**
 * A {@link CustomDialog}: frameless, showing only the caller's content view.
 */
public class BaseDialog extends CustomDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
