package com.c3733.sdk.core.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.ui.floatview.dialog.AdDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** In-game popup ads: a "once a day" ad shows on the first load of the day only. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PopupAdManagerTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
    }

    private static boolean holds(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int adsShown() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (holds(d.getWindow().getDecorView(), AdDialog.class)) {
                n++;
            }
        }
        return n;
    }

    private void waitForAds(int count) throws InterruptedException {
        for (int i = 0; i < 100 && adsShown() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aDailyPopupShowsOncePerDay() throws Exception {
        server.setPopups(new JSONArray().put(new JSONObject().put("pop_id", "p1").put("pop_type", 1)
                .put("action", new JSONObject().put("action_code", 13))));
        PopupAdManager.getInstance().loadPopups(activity, 5, 1);
        waitForAds(1);
        assertEquals(1, adsShown());

        PopupAdManager manager = PopupAdManager.getInstance();
        manager.popups = null;
        manager.loadPopups(activity, 5, 2);
        // the reply leaves the popups that passed the rules
        for (int i = 0; i < 300 && manager.popups == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, manager.popups.size());
        assertEquals(1, adsShown());
    }
}
