package com.c3733.sdk.core.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.manager.CountdownManager;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.CountryCode;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.account.PhoneBindView;
import com.c3733.sdk.core.ui.floatview.dialog.LoginListener;
import com.c3733.sdk.core.ui.floatview.dialog.NicknameDialog;
import com.c3733.sdk.core.ui.login.account.AccountFormView;
import com.c3733.sdk.core.ui.login.account.QuickLoginView;
import com.c3733.sdk.example.GameActivity;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.SdkTestReset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The login dialog as CoreApi.login shows it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginFlowTest {
    private BackendServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();
    private Dialog loginDialog;
    private final OnLoginListener listener = new OnLoginListener() {
        @Override
        public void loginSuccess(String userId, String token) {
            events.add("success:" + CoreApi.getUserInfo().name);
        }

        @Override
        public void loginCancel() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestReset.start(activity);
        CoreApi.getCoreApi().onInitComplete();
        idle(50);
        ApiClient.initialized = false;
        SdkConfig.setAutoLogin(false);
        CountdownManager.getInstance().stop();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        CoreApi.loginSuccess(null);
    }

    // ---- helpers ----

    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitForEvents(int size) throws InterruptedException {
        for (int i = 0; i < 300 && events.size() < size; i++) {
            idle(10);
        }
    }

    /** CoreApi drops a login within 500 ms of the last one; its clock outlives a test. */
    private static long lastLogin;

    private LoginView openLogin() {
        long now = SystemClock.elapsedRealtime();
        if (now < lastLogin + 1000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(lastLogin + 1000 - now));
        }
        lastLogin = SystemClock.elapsedRealtime();
        GameSDK.defaultSDK().login(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        loginDialog = latest();
        return find(root(), LoginView.class);
    }

    /** The dialog the test works in (a loading dialog may show over it). */
    private static Dialog current;

    private static View root() {
        return current.getWindow().getDecorView();
    }

    private static Dialog latest() {
        current = ShadowDialog.getLatestDialog();
        return current;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static <T> T find(View view, Class<T> type) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView (or EditText, by hint) with this text. */
    private static TextView byText(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            boolean edit = view instanceof EditText;
            if (text.equals(String.valueOf(edit ? tv.getHint() : tv.getText()))) {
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

    private static void type(String hint, String value) {
        TextView input = byText(root(), hint);
        assertNotNull("no input " + hint, input);
        input.setText(value);
    }

    private static void click(String text) {
        TextView view = byText(root(), text);
        assertNotNull("no view " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonResponse call(String what, String a, String b) throws InterruptedException {
        final JsonResponse[] reply = new JsonResponse[1];
        ResponseCallback cb = new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        };
        if (what.equals("register")) {
            ApiClient.register(a, b, cb);
        } else {
            ApiClient.sendSms(a, "86", b, false, cb);
        }
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            idle(10);
        }
        return reply[0];
    }

    private void accountLogin(String name, String password) {
        openLogin();
        click(LocaleStrings.accountLogin);
        type(LocaleStrings.enterUsername, name);
        type(LocaleStrings.enterPassword, password);
        click(LocaleStrings.login);
    }

    // ---- jobs ----

    @Test
    public void accountLoginTellsTheGameAndRemembersTheAccount() throws Exception {
        call("register", "alice", "secret88");
        accountLogin("alice", "secret88");
        waitForEvents(1);

        assertEquals("[success:alice]", events.toString());
        assertFalse(loginDialog.isShowing());
        assertEquals("alice", SdkConfig.getUsername());
        assertEquals("secret88", SdkConfig.getPassword());
        assertEquals(0, SdkConfig.getLoginType());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        call("register", "bob", "secret88");
        accountLogin("bob", "nope");
        idle(500);

        assertTrue(events.isEmpty());
        assertEquals("wrong password", toast());
        assertNotNull(find(root(), AccountFormView.class));
        assertNull(CoreApi.getUserInfo());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        openLogin();
        click(LocaleStrings.accountLogin);
        type(LocaleStrings.enterUsername, "");
        type(LocaleStrings.enterPassword, "");
        click(LocaleStrings.login);
        assertEquals(LocaleStrings.usernameEmpty, toast());
        type(LocaleStrings.enterUsername, "carol");
        click(LocaleStrings.login);
        assertEquals(LocaleStrings.passwordEmpty, toast());
        idle(300);
        assertTrue(events.isEmpty());
    }

    @Test
    public void registerThenLoggedIn() throws Exception {
        openLogin();
        click(LocaleStrings.accountLogin);
        click(LocaleStrings.accountRegister);
        type(LocaleStrings.enterUsername, "dave");
        type(LocaleStrings.enterPassword, "pass1234");
        type(LocaleStrings.reenterPassword, "pass9999");
        click(LocaleStrings.register);
        assertEquals(LocaleStrings.passwordMismatch, toast());

        type(LocaleStrings.reenterPassword, "pass1234");
        click(LocaleStrings.register);
        waitForEvents(1);
        assertEquals("[success:dave]", events.toString());
    }

    @Test
    public void quickRegistrationLogsInWithTheShownAccount() throws Exception {
        SdkConfig.getInstance().quickRegEnabled = true;
        openLogin();
        click(LocaleStrings.accountLogin);
        click(LocaleStrings.quickRegister);
        click(LocaleStrings.enterGame);
        waitForEvents(1);

        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("success:u"));
        assertEquals(CoreApi.getUserInfo().name, SdkConfig.getUsername());
    }

    @Test
    public void phoneAndSmsCodeLogin() throws Exception {
        openLogin();
        click("+" + SdkConfig.getCountryCode());
        ListView countries = find(root(), ListView.class);
        CountryCode first = (CountryCode) countries.getAdapter().getItem(0);
        countries.performItemClick(null, 0, 0);
        assertNotNull(byText(root(), "+" + first.code));
        assertEquals(first.code, SdkConfig.getCountryCode());
        type(LocaleStrings.enterPhoneNumber, "13800000001");
        click(LocaleStrings.getVerifyCode);
        assertNotNull(byText(root(), String.format(LocaleStrings.resendCountdown, 60)));
        idle(300);
        type(LocaleStrings.enterVerifyCode, server.smsCode("13800000001"));
        click(LocaleStrings.login);
        waitForEvents(1);

        assertEquals("[success:13800000001]", events.toString());
        assertEquals(1, SdkConfig.getLoginType());
        assertEquals("13800000001", SdkConfig.getLoginPhone());

        // Next time the saved phone login (type 1, s1/s2) runs by itself.
        CoreApi.loginSuccess(null);
        assertNotNull(find(openLogin(), QuickLoginView.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitForEvents(2);
        assertEquals("success:13800000001", events.get(1));
    }

    @Test
    public void savedAccountLogsInByItself() throws Exception {
        call("register", "erin", "secret88");
        accountLogin("erin", "secret88");
        waitForEvents(1);
        CoreApi.loginSuccess(null);

        LoginView view = openLogin();
        assertNotNull(find(view, QuickLoginView.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitForEvents(2);
        assertEquals("[success:erin, success:erin]", events.toString());
    }

    @Test
    public void forgotPasswordResetsItWithAnSmsCode() throws Exception {
        // An SMS login creates the account bound to this phone.
        openLogin();
        type(LocaleStrings.enterPhoneNumber, "13800000002");
        click(LocaleStrings.getVerifyCode);
        idle(300);
        type(LocaleStrings.enterVerifyCode, server.smsCode("13800000002"));
        click(LocaleStrings.login);
        waitForEvents(1);
        SdkConfig.setAutoLogin(false);
        // The resend countdown is shared by the phone pages; let it run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        openLogin();
        click(LocaleStrings.accountLogin);
        click(LocaleStrings.forgotPassword);
        type(LocaleStrings.enterPhoneOrUsername, "13800000002");
        click(LocaleStrings.ok);
        idle(500);
        assertNotNull(find(root(), PhoneBindView.class));
        click(LocaleStrings.getVerifyCode);
        idle(500);
        type(LocaleStrings.enterVerifyCode, server.smsCode("13800000002"));
        type(LocaleStrings.enterNewPassword, "   ");
        click(LocaleStrings.confirmResetPassword);
        assertEquals(LocaleStrings.passwordEmpty, toast());
        type(LocaleStrings.enterNewPassword, "newpass88");
        click(LocaleStrings.confirmResetPassword);
        idle(500);
        assertNotNull(find(root(), AccountFormView.class));

        type(LocaleStrings.enterUsername, "13800000002");
        type(LocaleStrings.enterPassword, "newpass88");
        click(LocaleStrings.login);
        waitForEvents(2);
        assertEquals("success:13800000002", events.get(1));
    }

    @Test
    public void backAtTheRootCancelsAndTheCloseBroadcastCloses() throws Exception {
        LoginView view = openLogin();
        view.handleBack();
        assertEquals("[cancel]", events.toString());

        openLogin();
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("action.3733sdk.close_login"));
        idle(50);
        assertFalse(loginDialog.isShowing());
    }


    private void loggedIn(String name) throws Exception {
        CoreApi.loginSuccess(new Account(call("register", name, "secret88")));
    }

    @Test
    public void realNameFormVerifiesTheUser() throws Exception {
        loggedIn("frank");
        new NicknameDialog(activity).show();
        latest();
        type(LocaleStrings.enterNickname, "Frankie");
        click(LocaleStrings.ok);
        idle(500);
        com.c3733.sdk.core.ui.floatview.dialog.LoginView form =
                new com.c3733.sdk.core.ui.floatview.dialog.LoginView(activity);
        form.setListener(new LoginListener() {
            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onVerified() {
                events.add("verified");
            }
        });
        form.show();
        latest();
        click(LocaleStrings.verifyNow);
        assertEquals(LocaleStrings.enterRealName, toast());
        type(LocaleStrings.enterRealName, "Frank");
        type(LocaleStrings.enterIdNumber, "110101199001011234");
        click(LocaleStrings.verifyNow);
        waitForEvents(1);

        assertEquals("[verified]", events.toString());
        assertEquals(1, UserInfo.getInstance().authStatus);
        assertFalse(current.isShowing());
        // the game hears at enter game that the player is verified
        GameActivity game = new GameActivity();
        GameSDK.defaultSDK().extend(CoreApi.EXTEND_CERTIFICATION, game);
        CoreApi.onEnterGame();
        assertEquals("[certification: true Frankie]", game.results.toString());
        CoreApi.hideFloat();
    }

    @Test
    public void nicknameChangeIsSavedForTheUser() throws Exception {
        loggedIn("gina");
        new NicknameDialog(activity).show();
        latest();
        type(LocaleStrings.enterNickname, "Gigi");
        click(LocaleStrings.ok);
        idle(500);

        assertEquals("Gigi", UserInfo.getInstance().nickname);
        assertFalse(current.isShowing());
    }

    @Test
    public void smsCountdownEndsAndTheButtonComesBack() throws Exception {
        openLogin();
        type(LocaleStrings.enterPhoneNumber, "13800000003");
        click(LocaleStrings.getVerifyCode);
        TextView button = byText(root(), String.format(LocaleStrings.resendCountdown, 60));
        assertFalse(button.isEnabled());
        idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals(LocaleStrings.getVerifyCode, button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void userCenterSwitchesToASubAccountByToken() throws Exception {
        call("register", "hank", "secret88");
        accountLogin("hank", "secret88");
        waitForEvents(1);
        new UserCenterController(activity).show();
        latest();
        idle(500);
        TextView row = byText(root(), "hank-xh1");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        openLogin();
        waitForEvents(2);
        assertEquals("success:hank-xh1", events.get(1));
    }
}
