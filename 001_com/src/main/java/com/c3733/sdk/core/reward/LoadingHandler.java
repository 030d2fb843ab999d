/*
 * Runs the delayed loading-dialog requests posted by LoadingDialogs.showDelayed on the main
 * thread.
 */
package com.c3733.sdk.core.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LoadingHandler extends Handler {
    LoadingHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        final Context context = (Context) msg.obj;
        // A null context falls back to the SDK's current activity; contexts that are not a live
        // Activity are ignored.
        if (context == null) {
            LoadingDialogs.showForCurrentActivity();
        } else if (context instanceof Activity && !((Activity) context).isFinishing()) {
            LoadingDialogs.show(context);
        }
    }
}
