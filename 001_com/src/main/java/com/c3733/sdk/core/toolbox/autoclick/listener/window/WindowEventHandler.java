package com.c3733.sdk.core.toolbox.autoclick.listener.window;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;

/**
 * Handler passed to TaskCallback.post; onTouchSpot receives a gesture.
 */
public interface WindowEventHandler {
    void onWindowEvent();
    void onTouchSpot(TouchSpotGesture gesture);
}
