package com.c3733.sdk.core.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Shows a view in a frameless dialog. Style 0 gives a full-screen window (the view draws its own
 * dim and card); any other style wraps the view.
 */
public class DialogHelper {

    protected final CustomDialog dialog;
    private int style;

    public DialogHelper(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    public DialogHelper(Context context, boolean cancelable, DialogInterface.OnKeyListener keyListener) {
        dialog = new CustomDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setMode(int mode) {
        setStyle(mode);
    }

    public void show(View view) {
        show(view, Gravity.CENTER);
    }

    public void show(View view, int gravity) {
        if (view.getParent() == null) {
            int size = style == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(view, new ViewGroup.LayoutParams(size, size));
        }
        dialog.getWindow().setGravity(gravity);
        if (style == 0) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
