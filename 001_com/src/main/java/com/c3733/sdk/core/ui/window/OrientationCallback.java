/*
 * Receives orientation changes from OrientationListener; FloatWindow implements it.
 */
package com.c3733.sdk.core.ui.window;

interface OrientationCallback {
    void onOrientationChanged();
}
