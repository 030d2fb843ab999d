/*
 * Reapplies fullscreen system UI flags to a window's decor view each time the system UI visibility
 * changes, ignoring the visibility value passed in.
 */
package com.c3733.sdk.core.support2;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;

final class ImmersiveListener implements View.OnSystemUiVisibilityChangeListener {
    private Window window;

    ImmersiveListener(Window window) {
        this.window = window;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        int uiOptions;
        // On API 19 and later the sticky immersive flag lets the bars show briefly after a swipe
        // and hide again; older versions add low profile instead, which dims any bars that stay
        // visible.
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= 0x00001000; // SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // The window is the one given to the constructor; ScreenUtils.enableImmersiveMode installs
        // this listener on that window's decor view.
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }
}
