package com.c3733.sdk.core.drag;

import com.c3733.sdk.core.ui.window.FloatWindow;

/** A dragger that moves the window to an edge when a drag stops (EdgeStopListener forwards it). */
interface DraggableTouchListener {
    void onDragStop(FloatWindow<?> window);
}
