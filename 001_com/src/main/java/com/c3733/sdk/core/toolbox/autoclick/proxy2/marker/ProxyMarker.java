package com.c3733.sdk.core.toolbox.autoclick.proxy2.marker;

/**
 * Marks proxy interfaces: a proxied method returning one of these gets its result wrapped in a new
 * proxy.
 */
public interface ProxyMarker {
}
