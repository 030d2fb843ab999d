/*
 * Watches configuration changes and calls back only when the orientation differs from the last
 * value seen, starting from the configuration given at construction. Other changes, such as a
 * locale switch, are ignored. Registration goes through getApplicationContext, so it is tied to
 * the application rather than an Activity; unregister also drops the callback, so a late event
 * does nothing.
 */
package com.c3733.sdk.core.ui.window;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.DebugLog;

final class OrientationListener implements ComponentCallbacks {

    private int orientation;
    private OrientationCallback callback;

    public OrientationListener(Configuration configuration) {
        orientation = configuration.orientation;
    }

    final void unregister(Context context) {
        context.getApplicationContext().unregisterComponentCallbacks(this);
        callback = null;
    }

    final void register(Context context, OrientationCallback callback) {
        context.getApplicationContext().registerComponentCallbacks(this);
        this.callback = callback;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        DebugLog.log("onConfigurationChanged");
        // Example: with PORTRAIT stored, a LANDSCAPE event updates the stored value before the
        // callback, so a repeated LANDSCAPE event is ignored.
        if (orientation != configuration.orientation) {
            orientation = configuration.orientation;
            if (callback != null) {
                DebugLog.log("onConfigurationChanged", "onScreenOrientationChange");
                callback.onOrientationChanged();
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
