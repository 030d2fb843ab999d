/*
 * Tracks a single loading dialog in a static field, with a handler bound to the main looper for
 * delayed shows. Every show call funnels into showDialog, which either updates the dialog already
 * displayed or builds and displays a new one. dismiss closes it and clears the field, so the next
 * show starts fresh.
 */
package com.c3733.sdk.core.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.ui.floatview.dialog.PolicyView;
import com.c3733.sdk.core.widget.dialog.LoadingDialog;

public final class LoadingDialogs {
    private static LoadingDialog dialog;
    private static Handler handler = new LoadingHandler(Looper.getMainLooper());

    public static void showForCurrentActivity() {
        LoadingDialogs.showDialog(GameSDK.defaultSDK().getActivityContext(), null, false);
    }

    public static void show(final Context context) {
        LoadingDialogs.showDialog(context, null, false);
    }

    public static void showDelayed(final Context context, long delay) {
        // Any earlier delayed show still waiting is dropped, so only the latest request's delay
        // counts: a call with 500 ms followed at once by one with 2000 ms shows the dialog once,
        // 2000 ms after the second call.
        handler.removeMessages(1);
        Message msg = handler.obtainMessage();
        msg.obj = context;
        msg.what = 1;
        handler.sendMessageDelayed(msg, delay);
    }

    public static void showWithMessage(final Context context, final String msg) {
        LoadingDialogs.showDialog(context, msg, false);
    }

    public static void showDialog(final Context context, final String msg, final boolean touchable) {
        // Only a live Activity can host the dialog; a null context, a non-Activity context or a
        // finishing Activity makes the call do nothing.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            if (dialog != null && dialog.isDisplayed()) {
                dialog.setLoadingText(msg);
                dialog.setTouchable(touchable);
            } else {
                dialog = new LoadingDialog(context);
                if (msg != null) {
                    dialog.setLoadingText(msg);
                }
                dialog.setTouchable(touchable);
                dialog.display();
            }
        }
    }

    public static void showFloatPanel(SelectCallback callback) {
        new PolicyView(GameSDK.defaultSDK().getActivityContext(), callback).showDialog();
    }

    /**
     * show with message for current activity
     */
    public static void showWithMessageForCurrentActivity(String msg, boolean touchable) {
        LoadingDialogs.showDialog(GameSDK.defaultSDK().getActivityContext(), msg, touchable);
    }

    /**
     * dismiss dialog
     */
    public static void dismiss() {
        // Removing pending message 1 first stops a delayed show from appearing after the dialog
        // was dismissed.
        handler.removeMessages(1);
        if (dialog != null && dialog.isDisplayed()) {
            dialog.close();
        }
        dialog = null;
    }

}
