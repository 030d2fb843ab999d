/*
 * Shows short toast messages through a lazily created singleton that keeps a reference to the last
 * toast. A new message cancels the previous toast first, so messages replace one another instead
 * of queueing. Null or empty messages are ignored.
 */
package com.c3733.sdk.core.toolbox.autoclick.task;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    private static volatile ToastHelper sInstance = null;

    private ToastHelper() {

    }

    public static ToastHelper getInstance() {
        if (null == sInstance) {
            synchronized (ToastHelper.class) {
                if (null == sInstance) {
                    sInstance = new ToastHelper();
                }
            }
        }
        return sInstance;
    }

    private Toast toast = null;

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    private void showToast(Context context, String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            if (null != toast) {
                toast.cancel();
                toast = null;
            }
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public final void showMessage(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }
}
