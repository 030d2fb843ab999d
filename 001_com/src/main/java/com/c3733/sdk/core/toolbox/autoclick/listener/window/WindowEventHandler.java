package com.c3733.sdk.core.toolbox.autoclick.listener.window;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

/**
 * Handler passed to TaskCallback.playGesture; onRecordStep receives a gesture.
 */
public interface WindowEventHandler {
    void enablePlay();
    void onRecordStep(TouchSpotGesture gesture);
}
