/*
 * Hosts caller-supplied views in a centered, dimmed dialog window. The constructor builds a
 * transparent root with a fixed-width content frame, so addContent works before the first show.
 * show creates an AlertDialog once, installs the root as its content and sets up the window; later
 * calls only re-show it and apply the keyboard settings again. Dismissal calls onDismiss and
 * cancellation goes through a DialogCancelListener; onClosed and onDismiss are empty here and can
 * be overridden.
 */
package com.c3733.sdk.core.widget.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.c3733.sdk.core.reward.SignInReward;

@SuppressLint("ResourceAsColor")
public class FloatDialog implements DialogInterface.OnDismissListener {

    protected Context context;
    private Dialog dialog;
    private RelativeLayout rootLayout;
    private FrameLayout contentLayout;

    public FloatDialog(Context context) {
        this.context = context;
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        contentLayout = new FrameLayout(context);
        // The content frame is scaleToScreen(620) wide and its height wraps the added views.
        RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(SignInReward.scaleToScreen(620), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(contentLayout, params1);
    }

    public void onClosed() {
    }

    public final void show() {
        showDialog(true);
    }

    public final void addContent(final View contentView, FrameLayout.LayoutParams params) {
        contentLayout.addView(contentView, params);
    }

    private void showDialog(boolean notAnim) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogCancelListener(this));
            dialog.setOnDismissListener(this);
            dialog.show();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SignInReward.scaleToScreen(620),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(rootLayout, params);
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field;
            // clearing it lets the soft keyboard open for fields in the added content, and
            // ADJUST_PAN pans the window instead of resizing it.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setDimAmount(0.4f);
        } else {
            // A re-show applies the keyboard settings again but not the fullscreen, gravity or dim
            // settings, which stay from the first show.
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Does nothing if show has never run.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
