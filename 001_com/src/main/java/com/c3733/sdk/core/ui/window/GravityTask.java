/*
 * Posted by setGravity to make the window's dragger, if one is set, update its view location.
 */
package com.c3733.sdk.core.ui.window;

final class GravityTask implements Runnable {
    private FloatWindow window;

    GravityTask(FloatWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        if (window.listener != null) {
            window.listener.updateViewLocation();
        }
    }
}
