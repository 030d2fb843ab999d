/*
 * Holds a process-wide float-window listener, lets a caller hook activity lifecycle callbacks onto
 * an activity's application, and reports whether overlay drawing is allowed.
 */
package com.c3733.sdk.core.support;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.window.floating.FloatWindowListener;

public class FloatWindowManager {
    private static FloatWindowManager instance;
    FloatWindowListener listener;

    static {
        FloatWindowManager.class.getSimpleName();
    }

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public final void setListener(FloatWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Each call registers a new LifecycleCallbacks, so calling it twice gives two registrations. A
     * null activity is ignored.
     */
    public final void registerLifecycle(Activity activity) {
        if (activity != null)
            activity.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    /**
     * Before API 23 overlay permission is granted at install, so true is returned without asking.
     * An exception from the check is printed and also leaves the result true.
     */
    public static boolean hasOverlayPermission() {
        boolean canDraw = true;
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                canDraw = Settings.canDrawOverlays(GameSDK.defaultSDK().getContext());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return canDraw;
    }
}
