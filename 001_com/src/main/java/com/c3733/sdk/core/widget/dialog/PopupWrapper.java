package com.c3733.sdk.core.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * {@link DialogHelper} under the names SwipeDialog uses.
 */
public class PopupWrapper extends DialogHelper {

    public PopupWrapper(Context context, boolean cancelable, DialogInterface.OnKeyListener keyListener) {
        super(context, cancelable, keyListener);
    }

    public void showAt(View view, int gravity) {
        show(view, gravity);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
