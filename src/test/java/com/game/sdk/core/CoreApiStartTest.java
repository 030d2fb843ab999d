package com.game.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.ui.login.LoginView;
import com.c3733.sdk.core.widget.dialog.ExitDialog;
import com.c3733.sdk.core.widget.dialog.NoticeDialog2;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.params.RoleInfo;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.c3733.sdk.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The core's jobs as a game starts them through GameSDK (and CoreApi, which GameSDK creates). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoreApiStartTest {
    private BackendServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    private final OnLoginListener loginListener = new OnLoginListener() {
        @Override
        public void loginSuccess(String userId, String token) {
            events.add("login:" + userId);
        }

        @Override
        public void loginCancel() {
            events.add("loginCancel");
        }
    };

    private final OnExitListener exitListener = new OnExitListener() {
        @Override
        public void onExit() {
            events.add("exit");
        }

        @Override
        public void onBackGame() {
            events.add("back");
        }
    };

    /** The game's certification callback, found by CoreApi through reflection. */
    public static class Certification {
        String result;

        public void certificationCallback(boolean certified, String name) {
            result = certified + ":" + name;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // each test starts the SDK as a game does
        SdkTestReset.start(activity);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerConfig.KEY);
        CoreApi.loginSuccess(null);
        SdkConfig.getInstance().requireBind = 2;
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void idleUntil(boolean[] flag) throws InterruptedException {
        for (int i = 0; i < 300 && !flag[0]; i++) {
            idle(1);
        }
        assertTrue(flag[0]);
    }

    private void idleUntilEvents(int size) throws InterruptedException {
        for (int i = 0; i < 300 && events.size() < size; i++) {
            idle(1);
        }
    }

    private Account logIn(String name) throws Exception {
        final JsonResponse[] reply = new JsonResponse[1];
        ApiClient.register(name, "secret", new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        });
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            idle(1);
        }
        Account account = new Account(reply[0]);
        account.name = name;
        CoreApi.loginSuccess(account);
        return account;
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

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isClickable() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog holding a view of this type, or null. */
    private static <T> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                T found = find(d.getWindow().getDecorView(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int shownCount(Class<?> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), type) != null) {
                n++;
            }
        }
        return n;
    }

    private static boolean hasButton(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the button with this text in the showing dialogs. */
    private void click(String text) throws InterruptedException {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                TextView v = findText(d.getWindow().getDecorView(), text);
                if (v != null) {
                    v.performClick();
                    idle(2);
                    return;
                }
            }
        }
        throw new AssertionError("no showing button " + text);
    }

    private boolean[] onBroadcast(String action) {
        final boolean[] heard = new boolean[1];
        LightBroadcastManager.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = true;
            }
        }, new IntentFilter(action));
        return heard;
    }

    @Test
    public void initRunsAgreementAndConfigThenReplaysTheQueuedLogin() throws Exception {
        boolean[] initDone = onBroadcast("action.init.success");
        idle(2);
        // a login before init completes is queued
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        GameSDK.defaultSDK().login(activity, loginListener);
        idle(2);
        assertNull(showing(LoginView.class));

        // the replay opens the login view even when init ends within 500 ms of the request
        click(LocaleStrings.agreeAndEnter);
        assertTrue(SdkConfig.isAgreeAgreement());
        idleUntil(initDone);

        assertEquals("1001", SdkConfig.getInstance().gameId);
        assertNotNull(showing(LoginView.class));
    }

    @Test
    public void withoutTheSplashThePrivacyPanelAsksForConsentBeforeInit() throws Exception {
        boolean[] initDone = onBroadcast("action.init.success");
        CoreApi.getCoreApi().prepareInit();
        idle(2);
        click(LocaleStrings.agree);
        idleUntil(initDone);
        assertTrue(SdkConfig.isAgreeAgreement());
    }

    @Test
    public void loginWithin500msOfTheLastOneIsDropped() throws Exception {
        CoreApi api = CoreApi.getCoreApi();
        api.onInitComplete();
        api.login(activity, loginListener);
        idle(2);
        int opened = shownCount(LoginView.class);
        api.login(activity, loginListener);
        idle(2);
        assertEquals(opened, shownCount(LoginView.class));
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        api.login(activity, loginListener);
        idle(2);
        assertEquals(opened + 1, shownCount(LoginView.class));
    }

    @Test
    public void enterGameTellsTheGameTheCertificationAndShowsNewActivitiesOncePerBatch() throws Exception {
        logIn("player1");
        Certification cert = new Certification();
        GameSDK.defaultSDK().extend(CoreApi.EXTEND_CERTIFICATION, cert);
        long end = System.currentTimeMillis() / 1000 + 3600;
        ActivityDataCenter.getInstance().loadNewsList(new JsonResponse("{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":7,\"title\":\"Double gold\",\"activity_endtime\":" + end + "}]}}"));

        CoreApi.onEnterGame();
        idle(5);
        assertEquals("false:", cert.result);
        assertEquals(1, shownCount(NoticeDialog2.class));

        showing(NoticeDialog2.class);
        click(LocaleStrings.iKnow);
        CoreApi.onEnterGame();
        idle(5);
        // the same batch of activities is not shown again
        assertEquals(1, shownCount(NoticeDialog2.class));
    }

    @Test
    public void submitRoleInfoReportsTheRoleAndEntersTheGame() throws Exception {
        logIn("player2");
        Certification cert = new Certification();
        GameSDK.defaultSDK().extend(CoreApi.EXTEND_CERTIFICATION, cert);
        RoleInfo role = new RoleInfo();
        role.serverId = "1";
        role.serverName = "S1";
        role.roleId = "r1";
        role.roleName = "hero";
        role.roleLevel = "3";
        GameSDK.defaultSDK().submitRoleInfo(role);
        for (int i = 0; i < 300 && cert.result == null; i++) {
            idle(1);
        }
        assertEquals("false:", cert.result);
    }

    @Test
    public void exitDialogHandsExitOrBackToTheGame() throws Exception {
        GameSDK.defaultSDK().exit(activity, exitListener);
        idle(2);
        assertNotNull(showing(ExitDialog.class));
        click(LocaleStrings.returnToGame);
        GameSDK.defaultSDK().exit(activity, exitListener);
        idle(2);
        click(LocaleStrings.exitGame);
        assertEquals("[back, exit]", events.toString());
    }

    @Test
    public void aOneClickSubAccountIsAskedToBindBeforeTheExitDialog() throws Exception {
        Account su = logIn("su12345678");
        assertTrue(su.isSuAccount());
        // the init config asks one-click accounts to bind (require_bind other than 2)
        SdkConfig.getInstance().requireBind = 1;
        GameSDK.defaultSDK().exit(activity, exitListener);
        idle(2);
        assertNull(showing(ExitDialog.class));
        click(LocaleStrings.sayLater);
        assertNotNull(showing(ExitDialog.class));
    }

    @Test
    public void logoutReachesTheGamesLogoutListener() throws Exception {
        logIn("player3");
        final boolean[] heard = new boolean[1];
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                heard[0] = true;
            }
        });
        GameSDK.defaultSDK().logout();
        assertFalse(CoreApi.isLogin());
        idleUntil(heard);
    }

    @Test
    public void switchingToASubAccountLogsOutThenLogsTheSubAccountIn() throws Exception {
        logIn("player4");
        final CoreApi api = CoreApi.getCoreApi();
        api.onInitComplete();
        // the game logs in again when it hears the logout
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                events.add("logout");
                GameSDK.defaultSDK().login(activity, loginListener);
            }
        });
        // the sub-account that the stand-in lists for this player
        final AccountSwitchInfo[] listed = new AccountSwitchInfo[1];
        ApiClient.getXiaohaoList(new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                listed[0] = new AccountSwitchInfo(response.getJsonArray("list").optJSONObject(0));
            }
        });
        for (int i = 0; i < 300 && listed[0] == null; i++) {
            idle(1);
        }
        AccountSwitchInfo sub = listed[0];
        api.switchTo(sub);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        idleUntilEvents(2);
        assertEquals("[logout, login:" + sub.id + "]", events.toString());
        assertEquals(sub, CoreApi.getUserInfo().gameInfo);
    }

    @Test
    public void forcedRealNameDialogAtEnterGameDeclinedTwiceLogsThePlayerOut() throws Exception {
        logIn("player5");
        final boolean[] heard = new boolean[1];
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                heard[0] = true;
            }
        });
        // the underage check at enter game asks for the forced dialog; the player is not verified
        server.setUnderagePop(true);
        CoreApi.onEnterGame();
        for (int i = 0; i < 300 && !hasButton(LocaleStrings.cancelRealName); i++) {
            idle(1);
        }
        click(LocaleStrings.close);
        // the second ask: verifying cancelled means no more game
        click(LocaleStrings.declined);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        idleUntil(heard);
        assertFalse(CoreApi.isLogin());
    }

    @Test
    public void crashBroadcastMakesTheCoreSubmitTheStoredCrashReport() throws Exception {
        // what the crash handler leaves behind before it announces the crash
        PreferenceHelper.write(activity.getApplicationContext(), "debug_data", "crash_log", "java.lang.RuntimeException: boom");
        LightBroadcastManager.getInstance().sendBroadcast(new Intent("sdk.action.crash"));
        idle(2);
        assertEquals("", PreferenceHelper.readString(activity.getApplicationContext(), "debug_data", "crash_log", ""));
    }
}
