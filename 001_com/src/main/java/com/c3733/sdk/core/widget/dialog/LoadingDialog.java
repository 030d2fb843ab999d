package com.c3733.sdk.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;

/**
 * The shared loading indicator of LoadingDialogs: a spinner with a text. It cannot be cancelled;
 * unless touchable, the window passes no touches to the game behind it.
 */
public final class LoadingDialog {
    private Dialog dialog;
    private TextView textView;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundDrawable(DrawableFactory.roundedSolid(0xcc000000, pad / 2f));
        box.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(LocaleStrings.loading);
        box.addView(textView);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
    }

    public final boolean isDisplayed() {
        return dialog.isShowing();
    }

    public final void setLoadingText(String text) {
        textView.setText(text == null ? LocaleStrings.loading : text);
    }

    public final void setTouchable(boolean touchable) {
        if (touchable) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    public final void display() {
        dialog.show();
    }

    public final void close() {
        dialog.dismiss();
    }
}
