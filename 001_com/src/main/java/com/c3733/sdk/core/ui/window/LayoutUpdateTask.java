/*
 * Posted by scheduleUpdate to apply the window's current layoutParams through updateLayout.
 */
package com.c3733.sdk.core.ui.window;

final class LayoutUpdateTask implements Runnable {
    private FloatWindow window;

    LayoutUpdateTask(FloatWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        window.updateLayout();
    }
}
