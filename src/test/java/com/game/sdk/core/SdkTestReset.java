package com.game.sdk.core;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.utils.LightBroadcastManager;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Robolectric runs every test class in one process: the SDK's singletons outlive a test. This
 * starts the SDK for a test as a game does, without what earlier tests left behind.
 */
public final class SdkTestReset {
    private SdkTestReset() {
    }

    public static void start(Activity activity) throws Exception {
        // a new GameSDK creates its CoreApi and inits it; the old one's game listeners stop hearing logouts
        Field sdk = GameSDK.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        if (sdk.get(null) != null) {
            Field receiver = GameSDK.class.getDeclaredField("logoutReceiver");
            receiver.setAccessible(true);
            LightBroadcastManager.getInstance().unregisterReceiver((BroadcastReceiver) receiver.get(sdk.get(null)));
        }
        sdk.set(null, null);
        // SdkConfig keeps the context of the first test's app: give it this test's (fresh prefs)
        set(SdkConfig.class, "context", activity.getApplicationContext());
        // news and notices an earlier test loaded would pop up at enter game
        set(ActivityDataCenter.class, "instance", null);
        // an earlier test's player may have verified a real name
        UserInfo.clear();
        GameSDK.defaultSDK().init(activity);
        // the 500 ms guards of login()/pay() use the clock, which outlives a test
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
