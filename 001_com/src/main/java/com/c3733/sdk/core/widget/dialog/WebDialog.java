package com.c3733.sdk.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sdk.core.ui.floatview.view.FloatViewCallback;
import com.sdk.core.ui.floatview.view.FloatViewPage;

/**
 * A full-screen web page in its own dialog (e.g. the platform-coin top-up from a pay page). Its back
 * arrow closes it; back in the page goes back in its history first.
 */
public final class WebDialog implements FloatViewCallback, DialogInterface.OnKeyListener {
    private final Dialog dialog;
    private final FloatViewPage page;
    private boolean backConsumed;

    public WebDialog(Context context) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page = new FloatViewPage(context, null);
        dialog.setContentView(page);
        dialog.setOnKeyListener(this);
    }

    public final void show(String url, String title, DialogInterface.OnDismissListener listener) {
        page.openWithParam(url, title, false, this);
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    @Override
    public final void onConfirmed() {
        page.destroy();
        dialog.dismiss();
    }

    @Override
    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The up of a back press goes where its down went: the page's history, or closing.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            backConsumed = page.onKeyDown(keyCode, event);
        }
        return backConsumed;
    }
}
