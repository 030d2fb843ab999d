package com.c3733.sdk.core.ui.window.floating;

import android.app.Activity;

/** Told when the game's activities come to the front or all go to the back. */
public interface FloatWindowListener {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
