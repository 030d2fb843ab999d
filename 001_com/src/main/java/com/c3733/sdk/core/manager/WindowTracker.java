package com.c3733.sdk.core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.callback.ActivityLifecycleAdapter;
import com.c3733.sdk.core.ui.speed.ActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the game's activities for the small-window mode: knows whether the app may draw
 * overlays and tells its listeners whenever a game activity resumes (e.g. back from the overlay
 * permission screen).
 */
public final class WindowTracker {
    private static final WindowTracker instance = new WindowTracker();
    private final List<ActionListener> listeners = new ArrayList<>();
    private Application application;

    private WindowTracker() {
    }

    public static WindowTracker getInstance() {
        return instance;
    }

    /** Starts following the game's activities, taking the app from the SDK's context. */
    public static void init() {
        Context context = GameSDK.defaultSDK().getActivityContext();
        if (context instanceof Activity) instance.track((Activity) context);
    }

    public static boolean canDrawOverlays() {
        return instance.hasOverlayPermission();
    }

    public synchronized void track(Activity activity) {
        if (activity == null || application != null) return;
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity a) {
                notifyListeners();
            }
        });
    }

    public synchronized void addListener(ActionListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public boolean hasOverlayPermission() {
        Context context = GameSDK.defaultSDK().getContext();
        if (context == null) return false;
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    private void notifyListeners() {
        List<ActionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ActionListener l : copy) l.onAction();
    }
}
