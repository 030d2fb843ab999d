package com.sdk.core.ui.floatview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.backend.BackendServer;
import com.c3733.sdk.core.floatwindow.FloatWindowManager;
import com.c3733.sdk.core.jsbridge.BoxJSBradge;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.account.UserCenterView;
import com.c3733.sdk.core.ui.floatview.FloatHost;
import com.c3733.sdk.core.ui.gift2.SignInView;
import com.c3733.sdk.core.ui.setup.SetupItemView;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.c3733.sdk.core.ui.speed.FloatControlBar;
import com.c3733.sdk.core.ui.speed.ToggleStateView;
import com.c3733.sdk.core.ui.MenuHarness;
import com.c3733.sdk.core.windowhook.WindowInstrumentation;
import com.c3733.sdk.example.GameActivity;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;

/** The float ball and its menu, from CoreApi.onEnterGame() against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FloatMenuViewTest {
    private BackendServer server;
    private ActivityController<GameActivity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerConfig.KEY, server.getUrl());
        // the example game: a SurfaceView as its content, no action bar
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        GameSDK.defaultSDK().init(activity);
        // login() records the game activity; it drops a call within 500 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        GameSDK.defaultSDK().login(activity, new OnLoginListener() {
            @Override
            public void loginSuccess(String userId, String token) {
            }

            @Override
            public void loginCancel() {
            }
        });
        final JsonResponse[] reply = new JsonResponse[1];
        ApiClient.register("floater" + SystemClock.uptimeMillis(), "secret", new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                reply[0] = response;
            }
        });
        for (int i = 0; i < 300 && reply[0] == null; i++) {
            idle(10);
        }
        CoreApi.loginSuccess(new Account(reply[0]));
        CoreApi.onEnterGame();
        idle(50);
    }

    @After
    public void tearDown() throws Exception {
        // the small window's manager outlives the test and keeps the game view it first moved
        FloatWindowManager.getInstance().closeFloatWindow(true);
        Field manager = FloatWindowManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        SdkConfig.setOpenSmallWindow(false);
        // give the test runner back the instrumentation the small-window toggle wrapped
        Object thread = RuntimeEnvironment.getActivityThread();
        Field field = thread.getClass().getDeclaredField("mInstrumentation");
        field.setAccessible(true);
        Object current = field.get(thread);
        if (current instanceof WindowInstrumentation) {
            Field original = WindowInstrumentation.class.getDeclaredField("originalInstrumentation");
            original.setAccessible(true);
            field.set(thread, original.get(current));
        }
        CoreApi.hideFloat();
        FloatHost.release();
        FloatHost.resume();
        CoreApi.loginSuccess(null);
        server.stop();
        System.clearProperty(ServerConfig.KEY);
    }

    private static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FloatIconView icon() {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        for (View v : wm.getViews()) {
            if (v instanceof FloatIconView) {
                return (FloatIconView) v;
            }
        }
        return null;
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

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private FloatMenuView openMenu() throws Exception {
        FloatIconView icon = icon();
        icon.performClick();
        idle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FloatMenuView menu = find(dialog.getWindow().getDecorView(), FloatMenuView.class);
        assertNotNull(menu);
        // the tool grid arrives from getToolBoxNew
        for (int i = 0; i < 300 && menu.topGrid.getAdapter() == null; i++) {
            idle(10);
        }
        return menu;
    }

    /** Taps the top-grid cell whose action code is given. */
    private static void tapTool(FloatMenuView menu, int actionCode) {
        ListAdapter adapter = menu.topGrid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((com.c3733.sdk.core.model.ToolBoxItem) adapter.getItem(i)).actionCode == actionCode) {
                adapter.getView(i, null, menu.topGrid).performClick();
                return;
            }
        }
        throw new AssertionError("no tool with action code " + actionCode);
    }

    @Test
    public void enterGameShowsTheBall() {
        FloatIconView icon = icon();
        assertNotNull(icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void tapOpensTheMenuAndDismissShowsTheBallAgain() throws Exception {
        FloatMenuView menu = openMenu();
        assertEquals(View.GONE, icon().getVisibility());
        // the user card's green pill shows its label in white
        assertEquals(Color.WHITE, ((TextView) findText(menu, LocaleStrings.switchAccount)).getCurrentTextColor());
        assertTrue(menu.menuItems.size() > 0);
        ShadowDialog.getLatestDialog().dismiss();
        idle(10);
        assertEquals(View.VISIBLE, icon().getVisibility());
    }

    @Test
    public void gridItemsOpenTheirPages() throws Exception {
        FloatMenuView menu = openMenu();
        tapTool(menu, FloatMenuView.TOOL_SIGN_IN);
        idle(10);
        assertNotNull(find(menu, SignInView.class));
        menu.handleBack();
        tapTool(menu, FloatMenuView.TOOL_SMALL_WINDOW);
        idle(10);
        assertNotNull(find(menu, ToggleStateView.class));
    }

    @Test
    public void accountPanelOpensTheUserCenter() throws Exception {
        FloatMenuView menu = openMenu();
        menu.showPopupPanel();
        idle(10);
        findText(menu, LocaleStrings.chooseSubAccountEnter).performClick();
        idle(10);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), UserCenterView.class));
    }

    @Test
    public void topUpPageAnswersTheBridgeWithThePlayersToken() throws Exception {
        FloatMenuView menu = openMenu();
        findText(menu, LocaleStrings.goRecharge).performClick();
        idle(10);
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        BoxJSBradge bridge = (BoxJSBradge) shadowOf(web).getJavascriptInterface("BOX");
        assertEquals(CoreApi.getUserInfo().alias, bridge.getToken());
    }

    @Test
    public void settingsLogoutReachesTheGame() throws Exception {
        final boolean[] loggedOut = new boolean[1];
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                loggedOut[0] = true;
            }
        });
        FloatMenuView menu = openMenu();
        Field settings = FloatMenuView.class.getDeclaredField("settingsIcon");
        settings.setAccessible(true);
        ((View) settings.get(menu)).performClick();
        SetupPage page = find(menu, SetupPage.class);
        assertNotNull(page);
        ListAdapter rows = null;
        for (int i = 0; i < 300 && rows == null; i++) {
            idle(10);
            android.widget.ListView list = find(page, android.widget.ListView.class);
            rows = list.getAdapter();
        }
        View logout = null;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, page);
            if (findText(row, "Log out") != null) {
                logout = find(row, SetupItemView.class);
            }
        }
        assertTrue(logout instanceof SetupItemView);
        logout.performClick();
        idle(10);
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LocaleStrings.exit);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(loggedOut[0]);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() || find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), FloatMenuView.class) == null);
    }

    /** A touch at screen point (x, y); the view sees it relative to its window. */
    private static void touch(View view, WindowManager.LayoutParams params, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        event.offsetLocation(-params.x, -params.y);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void releasedBallSnapsToTheNearestSideEdge() throws Exception {
        FloatIconView icon = icon();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) icon.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int size = icon.getSize();
        long t = SystemClock.uptimeMillis();
        float startX = params.x + size / 2f, startY = params.y + size / 2f;
        // dragged to just right of the middle: the right edge is nearer
        float endX = width / 2f + size, endY = startY + 5;
        touch(icon, params, t, MotionEvent.ACTION_DOWN, startX, startY);
        touch(icon, params, t + 10, MotionEvent.ACTION_MOVE, endX, endY);
        touch(icon, params, t + 20, MotionEvent.ACTION_MOVE, endX, endY);
        touch(icon, params, t + 30, MotionEvent.ACTION_UP, endX, endY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int released = (int) (endX - size / 2f);
        assertTrue("x=" + params.x, params.x > released);
        assertTrue("x=" + params.x, params.x >= width - size - size / 2);
        assertEquals(width - size, params.x);
        // a few seconds later it tucks half away at the edge
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0.5f, icon.container.getAlpha(), 0.01f);
    }

    /** Small-window mode on from the menu, then the system pauses the game: its view moves into the small window. */
    private Instrumentation pauseIntoSmallWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        FloatMenuView menu = openMenu();
        tapTool(menu, FloatMenuView.TOOL_SMALL_WINDOW);
        idle(10);
        ToggleStateView page = find(menu, ToggleStateView.class);
        findText(page, LocaleStrings.launchNow).performClick();
        assertTrue(SdkConfig.isOpenSmallWindow());
        // the system pauses the game through the app's instrumentation, which the toggle hooked
        Object thread = RuntimeEnvironment.getActivityThread();
        Instrumentation instrumentation = (Instrumentation) thread.getClass().getMethod("getInstrumentation").invoke(thread);
        instrumentation.callActivityOnPause(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(FloatWindowManager.getInstance().isAttachedToWindow());
        return instrumentation;
    }

    /** The small window's control bar (game view, close and full-screen icons). */
    private FloatControlBar smallWindow() {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        for (View v : wm.getViews()) {
            FloatControlBar bar = find(v, FloatControlBar.class);
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    @Test
    public void smallWindowToggleMovesThePausedGameIntoAnOverlay() throws Exception {
        SurfaceView game = find(activity.getWindow().getDecorView(), SurfaceView.class);
        Instrumentation instrumentation = pauseIntoSmallWindow();
        assertTrue(game.getParent() != activity.findViewById(android.R.id.content));
        // resuming the game gives the game view back to it
        instrumentation.callActivityOnResume(activity);
        MenuHarness.layout(activity.getWindow().getDecorView(), 720, 1280);
        assertEquals(activity.findViewById(android.R.id.content), game.getParent());
    }

    @Test
    public void smallWindowFollowsADrag() throws Exception {
        pauseIntoSmallWindow();
        View window = smallWindow().getRootView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x, y = params.y;
        long t = SystemClock.uptimeMillis();
        touch(window, params, t, MotionEvent.ACTION_DOWN, x + 20, y + 20);
        touch(window, params, t + 10, MotionEvent.ACTION_MOVE, x - 20, y + 70);
        touch(window, params, t + 20, MotionEvent.ACTION_UP, x - 20, y + 70);
        idle(10);
        assertEquals(x - 40, params.x);
        assertEquals(y + 50, params.y);
    }

    @Test
    public void closingTheSmallWindowGivesTheGameItsView() throws Exception {
        SurfaceView game = find(activity.getWindow().getDecorView(), SurfaceView.class);
        pauseIntoSmallWindow();
        find(smallWindow(), ImageView.class).performClick(); // the close icon, top right
        idle(10);
        assertEquals(activity.findViewById(android.R.id.content), game.getParent());
    }

    @Test
    public void smallWindowAtTheRightEdgeStaysThereAfterARotation() throws Exception {
        pauseIntoSmallWindow();
        View window = smallWindow().getRootView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        View decor = activity.getWindow().getDecorView();
        android.graphics.Rect frame = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        assertEquals(frame.width(), params.x + window.getWidth()); // it opens at the right edge
        // the screen turns: the process hears the new orientation, then the window is laid out again
        RuntimeEnvironment.setQualifiers("+land");
        activity.getApplication().onConfigurationChanged(activity.getResources().getConfiguration());
        window.layout(0, 0, window.getWidth() + 1, window.getHeight());
        idle(10);
        decor.getWindowVisibleDisplayFrame(frame);
        assertEquals(frame.width(), params.x + window.getWidth());
    }
}
