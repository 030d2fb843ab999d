package com.c3733.sdk.core.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.ui.floatview.FloatHost;
import com.c3733.sdk.listener.OnLoginListener;
import com.game.sdk.core.CoreApi;
import com.sdk.core.ui.floatview.view.FloatIconView;
import com.sdk.core.ui.floatview.view.FloatMenuView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The game's start for the menu-page tests: backend stand-in, SDK init, a registered and logged-in
 * player, the float ball, and the menu it opens. Pages are opened the way the menu's tool grid does.
 */
public final class MenuHarness {
    public BackendServer server;
    public Activity activity;
    public FloatMenuView menu;
    /** The menu's dialog. */
    public Dialog dialog;

    public static MenuHarness start() throws Exception {
        return start(null);
    }

    /** beforeEnterGame runs after login, just before the float ball is put up. */
    public static MenuHarness start(Runnable beforeEnterGame) throws Exception {
        MenuHarness h = new MenuHarness();
        h.server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, h.server.getUrl());
        h.activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSDK.defaultSDK().init(h.activity);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        GameSDK.defaultSDK().login(h.activity, new OnLoginListener() {
            @Override
            public void loginSuccess(String userId, String token) {
            }

            @Override
            public void loginCancel() {
            }
        });
        final JsonResponse[] reply = new JsonResponse[1];
        ApiClient.register("pages" + SystemClock.uptimeMillis(), "secret", new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        });
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            idle(10);
        }
        CoreApi.loginSuccess(new Account(reply[0]));
        if (beforeEnterGame != null) {
            beforeEnterGame.run();
        }
        CoreApi.onEnterGame();
        idle(50);
        ShadowWindowManagerImpl wm = Shadow.extract(h.activity.getWindowManager());
        for (View v : wm.getViews()) {
            if (v instanceof FloatIconView) {
                v.performClick();
            }
        }
        idle(50);
        h.dialog = ShadowDialog.getLatestDialog();
        h.menu = find(h.dialog.getWindow().getDecorView(), FloatMenuView.class);
        return h;
    }

    public void stop() {
        CoreApi.hideFloat();
        FloatHost.release();
        FloatHost.resume();
        CoreApi.loginSuccess(null);
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
            // a test stopped it to make the calls fail
        }
        System.clearProperty(ServerConfig.KEY);
    }

    /** Opens the page of a tool-grid cell with this action code, as a tap on the cell does. */
    public void openTool(int actionCode) throws Exception {
        menu.openTool(new ToolBoxItem(new JSONObject().put("action_code", actionCode).put("title", "t")));
        idle(10);
    }

    public static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (server replies arrive on it), 3 s at most. */
    public static boolean waitFor(Condition c) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (c.holds()) {
                return true;
            }
            idle(10);
        }
        return c.holds();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static <T> T find(View v, Class<T> type) {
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

    public static TextView findText(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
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

    /** Text of the latest toast (the SDK's toasts carry a TextView of their own). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView()).getText());
    }

    /** Lays the view out at the given size, so list rows are built. */
    public static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }
}
