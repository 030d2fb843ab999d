package com.c3733.sdk.core.manager;

import android.content.Context;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.DeviceStateTracker;

/**
 * The SDK session that initSdk opens: from then on the game's foreground state is followed, so
 * playtime only counts while the game is visible.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public void start() {
        Context context = GameSDK.defaultSDK().getActivityContext();
        if (context == null) context = GameSDK.defaultSDK().getContext();
        DeviceStateTracker.getInstance().init(context);
    }
}
