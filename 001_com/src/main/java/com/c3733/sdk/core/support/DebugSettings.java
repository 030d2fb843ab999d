package com.c3733.sdk.core.support;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.utils.PreferenceHelper;

/**
 * The debug value a tester enters on the debug page (DebugActivity); non-empty means the ad
 * tracking SDK runs in debug mode.
 */
public final class DebugSettings {
    static final String FILE = "debug_data";
    static final String KEY = "debug_value";
    private static final DebugSettings instance = new DebugSettings();

    private DebugSettings() {
    }

    public static DebugSettings getInstance() {
        return instance;
    }

    public String getDebugValue() {
        return PreferenceHelper.readString(GameSDK.defaultSDK().getContext(), FILE, KEY, "");
    }

    public void setDebugValue(String value) {
        PreferenceHelper.write(GameSDK.defaultSDK().getContext(), FILE, KEY, value == null ? "" : value);
    }
}
