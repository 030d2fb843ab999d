package com.game.sdk.core.toolbox.autoclick.proxy2.B;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.annotation.ProxyTarget;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.marker.ProxyMarker;

/**
 * Reflective view of android.view.View's hidden getViewRootImpl().
 */
@ProxyTarget(className = "android.view.View")
public interface BView extends ProxyMarker {
    BViewRootImpl getViewRootImpl();
}
