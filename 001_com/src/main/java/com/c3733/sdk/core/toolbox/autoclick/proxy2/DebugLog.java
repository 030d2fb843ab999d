package com.c3733.sdk.core.toolbox.autoclick.proxy2;

/**
 * Debug log of the float tools; writes through ProxyUtils.logInfo.
 */
public final class DebugLog {
    public static void log(Object... objects) {
        ProxyUtils.logInfo(objects);
    }
}
