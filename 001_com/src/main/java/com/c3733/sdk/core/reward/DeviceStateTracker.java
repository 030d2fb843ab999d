package com.c3733.sdk.core.reward;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.c3733.sdk.core.reward.callback.ActivityLifecycleAdapter;

/**
 * Knows whether the game is in the foreground (one of its activities started), so playtime is
 * only counted while the player can see the game.
 */
public final class DeviceStateTracker {
    private static final DeviceStateTracker instance = new DeviceStateTracker();
    private int started;
    private boolean registered;
    private Activity initActivity;

    private DeviceStateTracker() {
    }

    public static DeviceStateTracker getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (registered || context == null) return;
        Application app = (Application) context.getApplicationContext();
        if (app == null) return;
        registered = true;
        // The activity that calls init is already started.
        // Its own start callback, if it comes later, is not counted again.
        if (context instanceof Activity) {
            started = 1;
            initActivity = (Activity) context;
        }
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (activity == initActivity) {
                    initActivity = null;
                    return;
                }
                started++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity == initActivity) initActivity = null;
                if (started > 0) started--;
            }
        });
    }

    /** True before init, so a tracker that was never started counts all time. */
    public boolean isForeground() {
        return !registered || started > 0;
    }
}
