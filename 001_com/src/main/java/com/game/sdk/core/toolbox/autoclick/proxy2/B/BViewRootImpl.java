package com.game.sdk.core.toolbox.autoclick.proxy2.B;

import android.view.InputEvent;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.annotation.ProxyTarget;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.marker.ProxyMarker;

/**
 * Reflective view of the hidden android.view.ViewRootImpl: queues an input event as if it came
 * from the input system.
 */
@ProxyTarget(className = "android.view.ViewRootImpl")
public interface BViewRootImpl extends ProxyMarker {
    void enqueueInputEvent(InputEvent event, BInputEventReceiver receiver, int flags, boolean processImmediately);

    @ProxyTarget(className = "android.view.InputEventReceiver")
    interface BInputEventReceiver extends ProxyMarker {
    }
}
