package com.c3733.sdk.core.manager;

import com.c3733.sdk.core.model.UserInfo;

/**
 * Whether the full speed range is unlocked: for SVIP members, while the speed feature is on.
 * Closing all float windows (logout) switches it off.
 */
public final class ResourceLoader {
    private static final ResourceLoader instance = new ResourceLoader();
    private boolean enabled = true;

    private ResourceLoader() {
    }

    public static ResourceLoader getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSpeedUnlocked() {
        return enabled && UserInfo.getInstance().isSvip;
    }
}
