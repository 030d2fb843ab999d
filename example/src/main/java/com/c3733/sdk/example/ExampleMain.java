package com.c3733.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.quicksdk.Notifier;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.game3373.ActivityAdapter;
import com.quicksdk.apiadapter.game3373.SdkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the example game under Robolectric against the backend stand-in on a loopback port: the
 * player taps what a player taps, and each result the SDK gives back is printed.
 * Start: mvn -q test -Dtest=ExampleMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {
    private final List<String> quick = new ArrayList<>();
    private GameActivity game;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        print("backend stand-in at " + server.getUrl());

        // QuickSDK, the host of the channel adapter, starts it
        QuickSDK.getInstance().setInitNotifier(notifier("init")).setExitNotifier(notifier("exit"))
                .setLogoutNotifier(notifier("logout"));
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());

        final boolean[] initDone = new boolean[1];
        LightBroadcastManager.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initDone[0] = true;
            }
        }, new IntentFilter("action.init.success"));
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        SdkAdapter.getInstance().init(game);
        idle(5);
        tap(LocaleStrings.agreeAndEnter);
        for (int i = 0; i < 300 && !initDone[0]; i++) {
            idle(1);
        }
        print("GameSDK.init -> " + (initDone[0] ? "init done" : "init not done"));

        // the player has an account on the server
        ApiClient.register("player1", "secret88", new ResponseCallback());
        idle(30);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        game.login();
        idle(5);
        tap(LocaleStrings.accountLogin);
        type(LocaleStrings.enterUsername, "player1");
        type(LocaleStrings.enterPassword, "secret88");
        tap(LocaleStrings.login);
        waitFor(1, "login");

        game.submitRole();
        waitFor(2, "submitRoleInfo (enters the game)");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        game.pay(6);
        idle(30);
        PayDialog payDialog = find(PayDialog.class);
        print("pay -> " + (payDialog != null ? "pay dialog open for order " + server.lastOrderId() : "no pay dialog"));
        if (payDialog != null) {
            payDialog.animateOut();
            waitFor(3, "pay dialog closed unpaid");
        }

        game.exitGame();
        idle(5);
        tap(LocaleStrings.returnToGame);
        waitFor(4, "exit");

        SdkAdapter.getInstance().exit(game);
        idle(5);
        tap(LocaleStrings.exitGame);
        idle(5);
        print("SdkAdapter.exit -> " + quick);

        game.logout();
        waitFor(5, "logout");
        print("QuickSDK notifiers heard " + quick);
        server.stop();
        System.clearProperty(ServerConfig.KEY);
    }

    private Notifier notifier(final String name) {
        return new Notifier() {
            @Override
            public void onSuccess() {
                quick.add(name + " success");
            }

            @Override
            public void onFailed(String message, String trace) {
                quick.add(name + " failed: " + message);
            }
        };
    }

    private void waitFor(int results, String call) throws InterruptedException {
        for (int i = 0; i < 300 && game.results.size() < results; i++) {
            idle(1);
        }
        print(call + " -> " + game.results);
    }

    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The player taps the shown view with this text. */
    private static void tap(String text) throws InterruptedException {
        TextView view = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && view == null) {
                view = byText(d.getWindow().getDecorView(), text, false);
            }
        }
        if (view == null) {
            print("(nothing to tap: " + text + ")");
            return;
        }
        view.performClick();
        idle(2);
    }

    /** The player types into the shown input with this hint. */
    private static void type(String hint, String value) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView input = d.isShowing() ? byText(d.getWindow().getDecorView(), hint, true) : null;
            if (input != null) {
                input.setText(value);
                return;
            }
        }
    }

    private static TextView byText(View view, String text, boolean hint) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (view instanceof EditText) == hint && (hint || view.isClickable())) {
            TextView tv = (TextView) view;
            if (text.equals(String.valueOf(hint ? tv.getHint() : tv.getText()))) {
                return tv;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            T found = d.isShowing() ? find(d.getWindow().getDecorView(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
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
}
