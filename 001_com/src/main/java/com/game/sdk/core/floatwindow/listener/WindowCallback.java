package com.game.sdk.core.floatwindow.listener;

/** Told when the small window has opened, so the activity's next resume closes it again. */
public interface WindowCallback {
    void onRestoreRequested();
}
