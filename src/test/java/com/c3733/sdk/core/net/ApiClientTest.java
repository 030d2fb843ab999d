package com.c3733.sdk.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.params.PayParams;
import com.game.sdk.core.CoreApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiClientTest {
    private BackendServer server;

    static class Result extends ResponseCallback {
        JsonResponse response;
        Integer failCode;
        String failMsg;

        @Override
        public void onSuccess(JsonResponse r) {
            response = r;
        }

        @Override
        public void onFailure(int code, String msg) {
            failCode = code;
            failMsg = msg;
        }

        boolean done() {
            return response != null || failCode != null;
        }
    }

    static Result await(Result r) throws InterruptedException {
        for (int i = 0; i < 150 && !r.done(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return r;
    }

    /** Whether a shown dialog holds a text view starting with the text. */
    static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && holds(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        CoreApi.loginSuccess(null);
    }

    private void logIn(String name) throws Exception {
        Result reg = new Result();
        ApiClient.register(name, "secret", reg);
        await(reg);
        Result login = new Result();
        ApiClient.login(name, "secret", login);
        assertTrue(await(login).response.isSuccess());
        CoreApi.loginSuccess(new Account(login.response));
    }

    @Test
    public void registeredAccountLogsInAndItsTokenOpensUserCalls() throws Exception {
        logIn("player1");
        assertFalse(CoreApi.getUserInfo().alias.isEmpty());

        Result info = new Result();
        ApiClient.fetchUserInfo(null, info);
        assertTrue(await(info).response.isSuccess());
        assertEquals("player1", info.response.getString("username"));
    }

    @Test
    public void wrongPasswordGetsTheServersCodeAndMessage() throws Exception {
        Result reg = new Result();
        ApiClient.register("player2", "secret", reg);
        await(reg);
        Result login = new Result();
        ApiClient.login("player2", "nope", login);
        await(login);
        assertFalse(login.response.isSuccess());
        assertEquals(0, login.response.getCode());
        assertEquals("wrong password", login.response.getMessage());
    }

    @Test
    public void httpErrorReachesOnFailureWithTheStatus() throws Exception {
        System.setProperty(ServerConfig.KEY, server.getUrl() + "/missing");
        Result r = await(new Result() {{
            ApiClient.fetchInitConfig(this);
        }});
        assertEquals(Integer.valueOf(404), r.failCode);
    }

    @Test
    public void invalidAndExpiredLoginShowTheReLoginDialogOnly() throws Exception {
        Result invalid = new Result();
        ApiClient.getCardMine(1, invalid);
        await(invalid);
        assertFalse(invalid.done());
        assertTrue(dialogShows(LocaleStrings.loginInvalid));

        logIn("player3");
        server.expireLogin("player3");
        Result expired = new Result();
        ApiClient.getCardMine(1, expired);
        await(expired);
        assertFalse(expired.done());
        assertTrue(dialogShows(LocaleStrings.loginExpired));
    }

    @Test
    public void realNameAndErrorPopupCodesReachOnFailureWithEmptyMessage() throws Exception {
        logIn("player4");
        Result popup = await(new Result() {{
            ApiClient.createOrder(new PayParams() {{ amount = 9999; }}, this);
        }});
        assertEquals(Integer.valueOf(-30), popup.failCode);
        assertEquals("", popup.failMsg);

        server.setRealNameRequired(true);
        Result realName = await(new Result() {{
            ApiClient.createOrder(new PayParams() {{ amount = 6; }}, this);
        }});
        assertEquals(Integer.valueOf(-9), realName.failCode);
        assertEquals("", realName.failMsg);
    }

    @Test
    public void unboundSubAccountPayOpensTheBindPromptOnly() throws Exception {
        logIn("su12345678");
        Result r = new Result();
        ApiClient.createOrder(new PayParams() {{ amount = 6; }}, r);
        await(r);
        assertFalse(r.done());
        assertTrue(dialogShows(LocaleStrings.newAccountMustBindPhone));
    }

    @Test
    public void queryStringCarriesFromAndLeavesOutNullValues() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", "2");
        params.put("order_id", null);
        String url = new EncryptedRequestTask("http://127.0.0.1/sdk/x", params, null).url;
        assertTrue(url.startsWith("http://127.0.0.1/sdk/x?"));
        assertTrue(url.contains("from=3"));
        assertTrue(url.contains("page=2"));
        assertFalse(url.contains("order_id"));

        params.put("from", "7");
        String own = new EncryptedRequestTask("http://127.0.0.1/sdk/x", params, null).url;
        assertTrue(own.contains("from=7"));
        assertFalse(own.contains("from=3"));
    }
}
