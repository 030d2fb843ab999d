package com.c3733.sdk.core.manager;

import android.app.Application;

/**
 * Holds the activity callbacks the pay dialog registers while it is open, so they are removed
 * when the dialog goes away or the game exits.
 */
public final class PayActivityWatcher {
    private static final PayActivityWatcher instance = new PayActivityWatcher();
    private Application application;
    private Application.ActivityLifecycleCallbacks callbacks;

    private PayActivityWatcher() {
    }

    public static PayActivityWatcher getInstance() {
        return instance;
    }

    public synchronized void register(Application app, Application.ActivityLifecycleCallbacks cb) {
        unregister();
        if (app == null || cb == null) return;
        application = app;
        callbacks = cb;
        app.registerActivityLifecycleCallbacks(cb);
    }

    public synchronized void unregister() {
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = null;
        callbacks = null;
    }
}
