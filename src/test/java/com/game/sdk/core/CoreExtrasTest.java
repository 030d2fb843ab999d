package com.game.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.message.MessageManager;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.dialog.ExitDialog;
import com.c3733.sdk.listener.OnExitListener;
import com.cloudplay.messagesdk.MessageSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The cloud host's message channel (a message, the exit it intercepts) and the language switch. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoreExtrasTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestReset.start(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        LocaleStrings.setLanguage(0);
        MessageSDK cloud = MessageSDK.getInstance(activity.getPackageName(), "YOUR_APP_KEY");
        cloud.attachCloud("", null);
        cloud.disConnect();
        // the message channel is a process-wide singleton: start the next test without a cloud
        Field f = MessageManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The cloud message app is present, so init starts the message channel. */
    private void installCloudMessageApp() {
        PackageInfo cloudMsg = new PackageInfo();
        cloudMsg.packageName = "com.xm.sqss.cloudmsg";
        shadowOf(activity.getPackageManager()).installPackage(cloudMsg);
    }

    @Test
    public void aCloudMessageReachesTheCoresListener() {
        installCloudMessageApp();
        CoreApi.getCoreApi().initSdk();

        MessageSDK.getInstance(activity.getPackageName(), "YOUR_APP_KEY").deliver("gift arrived");
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK's toast is a styled TextView
        assertEquals("gift arrived", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void onACloudHostTheExitIsInterceptedAndNothingShows() {
        installCloudMessageApp();
        MessageSDK.getInstance(activity.getPackageName(), "YOUR_APP_KEY").attachCloud("{\"from\":\"cloudbox\"}", null);
        MessageManager.getInstance().init();
        final List<String> heard = new ArrayList<String>();
        GameSDK.defaultSDK().exit(activity, new OnExitListener() {
            @Override
            public void onExit() {
                heard.add("exit");
            }

            @Override
            public void onBackGame() {
                heard.add("back");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(holdsExitDialog(d.getWindow().getDecorView()));
        }
        assertTrue(heard.isEmpty());
    }

    private static boolean holdsExitDialog(View v) {
        if (v instanceof ExitDialog) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holdsExitDialog(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theInitConfigSwitchesTheLanguage() {
        String simplified = LocaleStrings.exitGame;
        new InitCallback(CoreApi.getCoreApi()).onSuccess(
                new JsonResponse("{\"code\":1,\"data\":{\"config\":{},\"check_language\":1}}"));
        assertEquals("退出遊戲", LocaleStrings.exitGame);
        new InitCallback(CoreApi.getCoreApi()).onSuccess(
                new JsonResponse("{\"code\":1,\"data\":{\"config\":{},\"check_language\":0}}"));
        assertEquals(simplified, LocaleStrings.exitGame);
    }
}
