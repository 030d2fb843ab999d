/*
 * Runs on the main thread for hideWindowOf. It removes the first tracked window whose runtime
 * class is exactly the given class from both the list and the screen; subclasses do not match.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

final class HideWindowRunnable implements Runnable {
    private FloatingController owner;
    private Class targetClass;

    HideWindowRunnable(FloatingController aOwner, Class aTargetClass) {
        owner = aOwner;
        targetClass = aTargetClass;
    }

    @Override
    public final void run() {
        for (BaseFloatingWindow window : owner.windows) {
            if (window != null && window.getClass() == targetClass) {
                owner.windows.remove(window);
                window.removeFromWindow();
                // Leaving the loop right after removing from the list keeps the for-each iterator
                // from failing.
                break;
            }
        }
    }
}
