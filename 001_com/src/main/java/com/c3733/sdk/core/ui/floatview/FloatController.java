package com.c3733.sdk.core.ui.floatview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.game.sdk.core.CoreApi;
import com.sdk.core.ui.floatview.view.FloatIconView;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.FloatViewPage;

/**
 * The float menu window that a tap on the float icon opens: a dialog holding FloatMenuView, a side
 * panel in landscape and a bottom sheet in portrait. Its dismiss shows the icon again.
 */
public final class FloatController implements DialogInterface.OnKeyListener {

    /** The controller whose menu is open, if any. */
    static FloatController current;

    private final Context context;
    private Dialog dialog;
    private FloatMenuView contentView;
    private FloatViewPage webPage;
    private boolean backConsumed;

    public FloatController(Context context) {
        this.context = context;
    }

    /** Closes the open menu, without showing the icon again. */
    public static void reset() {
        if (current != null) {
            current.release();
        }
        current = null;
    }

    /** Opens the menu for the icon; the icon shows again when the menu is dismissed. */
    public final void attach(FloatIconView icon) {
        current = this;
        if (contentView == null) {
            contentView = new FloatMenuView(context, this);
        }
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
            dialog.setContentView(contentView);
        }
        dialog.setOnDismissListener(icon);
        layoutWindow(dialog.getWindow());
        dialog.show();
    }

    private void layoutWindow(Window window) {
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean landscape = metrics.widthPixels > metrics.heightPixels;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.3f;
        if (landscape) {
            // A side panel as wide as the short side, on the left.
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.width = metrics.heightPixels;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = metrics.heightPixels * 3 / 4;
        }
        window.setAttributes(params);
    }

    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final FloatMenuView getContentView() {
        return contentView;
    }

    @Override
    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The up of a back press goes where its down went: consumed, or to the dialog (close).
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return backConsumed;
        }
        if (webPage != null) {
            if (!webPage.onKeyDown(keyCode, event)) {
                onPageReturned();
            }
            backConsumed = true;
        } else {
            // The menu pops one page; at its root page back closes the panel.
            backConsumed = contentView != null && contentView.onKeyDown(keyCode, event);
        }
        return backConsumed;
    }

    /** Dismisses the menu; the icon shows again. */
    public final void closePanel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens a web page over the whole menu window (portrait), e.g. a tool-grid link or a top-up
     * page. prop is the page's keyword (a prop name or a title), empty for a plain page.
     */
    public final void openPage(String url, String prop) {
        if (dialog == null) {
            return;
        }
        if (webPage != null) {
            webPage.destroy();
        }
        webPage = new FloatViewPage(context, this);
        if (prop == null || prop.length() == 0) {
            webPage.open(url, null);
        } else {
            webPage.openWithParam(url, prop, false, null);
        }
        dialog.setContentView(webPage);
    }

    /** Back from a web page to the menu. */
    public final void onPageReturned() {
        if (webPage != null) {
            webPage.destroy();
            webPage = null;
            if (dialog != null && contentView != null) {
                dialog.setContentView(contentView);
            }
        }
        if (contentView != null) {
            contentView.refresh();
        }
    }

    /** Closes the menu before the account is switched. */
    public final void logout() {
        clearAll();
    }

    /** Closes the menu and drops its pages, before a logout. */
    public final void clearAll() {
        if (contentView != null) {
            contentView.releasePages();
        }
        closePanel();
    }

    /** Dismisses the menu without showing the icon, and drops the menu. */
    public final void release() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        if (webPage != null) {
            webPage.destroy();
            webPage = null;
        }
        if (contentView != null) {
            contentView.releasePages();
            contentView = null;
        }
        if (current == this) {
            current = null;
        }
    }
}
