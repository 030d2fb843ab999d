package com.c3733.sdk.core.net;

import com.game.sdk.core.SdkConfig;

/** Where the upgrade prompt sends the player: the download address the init config gave. */
public final class UpgradeInfo {
    public static String getUrl() {
        return SdkConfig.getInstance().boxDownUrl;
    }
}
