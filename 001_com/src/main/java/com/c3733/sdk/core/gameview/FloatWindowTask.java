package com.c3733.sdk.core.gameview;

import android.app.Activity;

import com.c3733.sdk.core.floatwindow.FloatWindowManager;
import com.game.sdk.core.floatwindow.listener.WindowCallback;

/**
 * Posted when the game activity pauses in small-window mode: moves the game into the small window
 * and, when that worked, asks for the window to close on the next resume.
 */
public final class FloatWindowTask implements Runnable {
    private final Activity activity;
    private final WindowCallback callback;

    public FloatWindowTask(Activity activity, WindowCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final void run() {
        FloatWindowManager.getInstance().setActivity(activity);
        if (FloatWindowManager.getInstance().openFloatWindow() && callback != null) {
            callback.onRestoreRequested();
        }
    }
}
