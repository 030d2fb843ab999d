package com.c3733.sdk.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.ui.MenuHarness;
import com.game.sdk.core.CoreApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A web page of the SDK calls the bridge that its web view carries as "BOX". */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoxJSBradgeTest {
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
        CoreApi.loginSuccess(null);
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pageReadsTheTokenThenLogsOutAndClosesThroughTheBridge() throws Exception {
        final JsonResponse[] reply = new JsonResponse[1];
        ApiClient.register("webuser", "secret", new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        });
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Account account = new Account(reply[0]);
        CoreApi.loginSuccess(account);

        LaunchRouter.openWebDialog(activity, "Help", server.getUrl() + "/sdk/help", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = find(dialog.getWindow().getDecorView(), WebView.class);
        BoxJSBradge bridge = (BoxJSBradge) shadowOf(web).getJavascriptInterface("BOX");

        assertEquals(account.alias, new JSONObject(bridge.getAuthInfo()).getString("token"));
        bridge.logout();
        assertFalse(CoreApi.isLogin());
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(bridge.getAuthInfo().contains("\"token\":\"\""));
    }

    @Test
    public void openUrlWithAHintOpensTheUrl() {
        LaunchRouter.openWebDialog(activity, "Help", server.getUrl() + "/sdk/help", null);
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        BoxJSBradge bridge = (BoxJSBradge) shadowOf(web).getJavascriptInterface("BOX");
        bridge.openUrl("https://example.com/event", "No browser");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/event", started.getDataString());
        assertNull(started.getPackage());
    }

    @Test
    public void goToGameWithoutTheBoxShowsTheBoxDownloadPrompt() throws Exception {
        LaunchRouter.openWebDialog(activity, "Help", server.getUrl() + "/sdk/help", null);
        Dialog page = ShadowDialog.getLatestDialog();
        BoxJSBradge bridge = (BoxJSBradge) shadowOf(find(page.getWindow().getDecorView(), WebView.class))
                .getJavascriptInterface("BOX");
        bridge.goToGame("1001");
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == page; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView prompt = MenuHarness.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                LocaleStrings.downloadInBoxPrompt);
        assertTrue(prompt != null && prompt.isShown());
    }
}
