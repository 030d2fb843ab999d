package com.c3733.sdk.core.support;

import android.app.Activity;

import com.c3733.sdk.core.reward.callback.ActivityLifecycleAdapter;

/**
 * Counts the game's started activities and tells the FloatWindowManager's listener when the game
 * comes to the front (first start) or goes to the back (last stop).
 */
final class LifecycleCallbacks extends ActivityLifecycleAdapter {
    private final FloatWindowManager manager;
    private int started;

    LifecycleCallbacks(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && manager.listener != null) manager.listener.onForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0 && manager.listener != null) manager.listener.onBackground(activity);
    }
}
