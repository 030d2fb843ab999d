package com.c3733.sdk.core.ui.floatview;

import android.app.Activity;

/**
 * Shows and hides the SDK's float views as a whole (the icon, the speed ball and the open menu),
 * e.g. while a game script runs or when the game hides the float.
 */
public final class FloatViewManager {

    private static final FloatViewManager instance = new FloatViewManager();

    private Activity activity;

    private FloatViewManager() {
    }

    public static FloatViewManager getInstance() {
        return instance;
    }

    public final FloatViewManager attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Shows again the float views of the attached activity that hide() hid. */
    public final void show() {
        FloatHost host = FloatHost.current;
        if (host != null && (activity == null || host.getActivity() == activity)) {
            host.show();
        }
    }

    /** Closes the menu and hides the float views. */
    public static void hide() {
        FloatController.reset();
        if (FloatHost.current != null) {
            FloatHost.current.hide();
        }
    }

    /** Closes the web page open over the menu and returns to the menu. */
    public final void closeWebPage() {
        if (FloatController.current != null) {
            FloatController.current.onPageReturned();
        }
    }
}
