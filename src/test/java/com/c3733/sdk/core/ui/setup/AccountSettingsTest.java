package com.c3733.sdk.core.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.ui.account.BindPhonePage;
import com.c3733.sdk.core.ui.account.LoginPromptPage;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.verify.PhoneVerifyPage;
import com.game.sdk.core.CoreApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account rows of the settings page: bind a phone, then change the password by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountSettingsTest {
    private BackendServer server;
    private Activity activity;
    private ViewStack navigator;
    private SetupPage page;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(activity);
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        navigator = new ViewStack(frame);
        page = new SetupPage(activity, navigator, null);
        navigator.push(page);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        CoreApi.loginSuccess(null);
    }

    private JsonResponse await(final JsonResponse[] reply) throws InterruptedException {
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply[0];
    }

    private ResponseCallback into(final JsonResponse[] reply) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        };
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private TextView byText(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            TextView tv = (TextView) view;
            if (text.equals(String.valueOf(view instanceof EditText ? tv.getHint() : tv.getText()))) {
                return tv;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TextView view(String text) {
        TextView view = byText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view " + text, view);
        return view;
    }

    private void open(int action) throws Exception {
        new SetupEventHandler(page).handleAction(new LaunchRouter(new JSONObject().put("action", action)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindPhoneThenChangePasswordBySmsCode() throws Exception {
        JsonResponse[] reg = new JsonResponse[1];
        ApiClient.register("ivy", "secret88", into(reg));
        CoreApi.loginSuccess(new Account(await(reg)));
        UserInfo.getInstance().mobile = "";

        open(38);
        assertTrue(navigator.peek() instanceof LoginPromptPage);
        view(LocaleStrings.enterPhoneNumber).setText("13900000001");
        view(LocaleStrings.getVerifyCode).performClick();
        idle();
        view(LocaleStrings.enterVerifyCode).setText(server.smsCode("13900000001"));
        view(LocaleStrings.bindNow).performClick();
        idle();
        assertEquals("13900000001", UserInfo.getInstance().mobile);
        assertTrue(navigator.peek() == page);

        open(37);
        assertTrue(navigator.peek() instanceof BindPhonePage);
        view(LocaleStrings.changePassword).performClick();
        assertTrue(navigator.peek() instanceof PhoneVerifyPage);
        view(LocaleStrings.getVerifyCode).performClick();
        idle();
        view(LocaleStrings.enterVerifyCode).setText(server.smsCode("13900000001"));
        view(LocaleStrings.enterNewPassword).setText("changed88");
        view(LocaleStrings.confirmModify).performClick();
        idle();

        JsonResponse[] login = new JsonResponse[1];
        ApiClient.login("ivy", "changed88", into(login));
        assertTrue(await(login).isSuccess());
    }
}
