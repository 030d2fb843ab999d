package com.game.sdk.core;

import com.c3733.sdk.entity.Version;

/**
 * Version of this core library, reported to web pages and in the start log.
 */
public final class SdkVersion extends Version {
    private static final SdkVersion instance = new SdkVersion();

    private SdkVersion() {
        versionCode = 1;
        versionName = "1.0";
        describe = "core";
    }

    public static SdkVersion getInstance() {
        return instance;
    }
}
