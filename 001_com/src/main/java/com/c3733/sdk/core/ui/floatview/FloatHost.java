package com.c3733.sdk.core.ui.floatview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.c3733.sdk.core.reward.NumberUtils;
import com.c3733.sdk.core.ui.gift.ListPanelView;
import com.c3733.sdk.core.reward.CouponManager;
import com.c3733.sdk.utils.LightBroadcastManager;
import com.game.sdk.core.SdkConfig;
import com.sdk.core.ui.floatview.view.FloatIconView;
import com.sdk.core.ui.floatview.view.FloatMenuView;
import com.sdk.core.ui.floatview.view.SpeedFloatView;

/**
 * Puts the float icon (and the speed ball when speed-up is enabled) in their own windows over the
 * game activity and moves them as they are dragged. After a snap or when the menu closes, the icon
 * tucks half away at the edge after HIDE_DELAY. The gift quick-copy panel (ListPanelView) opens in
 * a third window on the "action.3733sdk.gift.state" broadcast.
 */
public final class FloatHost implements FloatDragHandler {

    static final long HIDE_DELAY = 3000L;
    static final String ACTION_GIFT_STATE = "action.3733sdk.gift.state";

    static FloatHost current;
    private static boolean paused;

    private final Activity activity;
    private final WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FloatIconView iconView;
    private SpeedFloatView speedView;
    private ListPanelView giftPanel;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            if (iconView != null && iconView.getVisibility() == View.VISIBLE && iconView.getParent() != null) {
                iconView.hideToEdge();
            }
        }
    };
    private final BroadcastReceiver giftReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("show_gift_float", false)) {
                showGiftPanel();
            }
        }
    };

    public FloatHost(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
    }

    /** Puts the float windows in place; a new host is not held back by an earlier release(). */
    public final void create() {
        current = this;
        paused = false;
        if (iconView == null) {
            iconView = new FloatIconView(activity);
            iconView.setListener(this);
            WindowManager.LayoutParams params = windowParams();
            params.y = screenHeight() / 4;
            windowManager.addView(iconView, params);
        }
        if (speedView == null && SdkConfig.getInstance().speedUpEnabled) {
            speedView = new SpeedFloatView(activity, this);
            speedView.setListener(this);
            WindowManager.LayoutParams params = windowParams();
            params.y = screenHeight() / 2;
            windowManager.addView(speedView, params);
            speedView.refreshIcon();
        }
        LightBroadcastManager.getInstance().registerReceiver(giftReceiver, new IntentFilter(ACTION_GIFT_STATE));
        // The coupon reminder: when it runs out the server is asked for new coupons (CouponManager).
        CouponManager.getInstance().startCountdown(8 * 60 * 1000L, 0, this);
    }

    private int screenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    private int screenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    private static WindowManager.LayoutParams windowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    public final void show() {
        if (paused || iconView == null) {
            return;
        }
        // While the menu is open the icon stays hidden; the menu's dismiss shows it again.
        if (iconView.getFloatWindow() == null || !iconView.getFloatWindow().isShowing()) {
            iconView.show();
            scheduleHide();
        }
        if (speedView != null) {
            speedView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the float windows until the next show(). */
    final void hide() {
        handler.removeCallbacks(hideTask);
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        if (speedView != null) {
            speedView.setVisibility(View.GONE);
        }
    }

    final Activity getActivity() {
        return activity;
    }

    public final void destroy() {
        handler.removeCallbacks(hideTask);
        LightBroadcastManager.getInstance().unregisterReceiver(giftReceiver);
        closeGiftPanel();
        if (iconView != null) {
            iconView.dismissFloatWindow();
            removeWindow(iconView);
            iconView = null;
        }
        if (speedView != null) {
            removeWindow(speedView);
            speedView = null;
        }
        if (current == this) {
            current = null;
        }
    }

    private void removeWindow(View view) {
        if (view.getParent() != null) {
            try {
                windowManager.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Removes every float window of the current host; show() does nothing until resume() or create(). */
    public static void release() {
        paused = true;
        if (current != null) {
            current.destroy();
        }
    }

    public static void resume() {
        paused = false;
    }

    /** Closes the gift quick-copy panel. */
    public static void close() {
        if (current != null) {
            current.closeGiftPanel();
        }
    }

    final void showGiftPanel() {
        if (giftPanel != null || paused) {
            return;
        }
        giftPanel = new ListPanelView(activity);
        giftPanel.setDragHandler(this);
        WindowManager.LayoutParams params = windowParams();
        params.width = giftPanel.panelWidth;
        params.height = giftPanel.panelHeight;
        params.x = (screenWidth() - giftPanel.panelWidth) / 2;
        params.y = (screenHeight() - giftPanel.panelHeight) / 2;
        windowManager.addView(giftPanel, params);
        giftPanel.onPanelShow();
    }

    final void closeGiftPanel() {
        if (giftPanel != null) {
            giftPanel.onPanelHide();
            removeWindow(giftPanel);
            giftPanel.onPanelDestroy();
            giftPanel = null;
        }
    }

    public final FloatIconView getFloatIconView() {
        return iconView;
    }

    /** The menu of the icon's float window, or null before it was first opened. */
    public final FloatMenuView getMenu() {
        if (iconView == null || iconView.getFloatWindow() == null) {
            return null;
        }
        return iconView.getFloatWindow().getContentView();
    }

    /** A long press on the speed ball opens the menu on the speed page. */
    public final void onLongPress() {
        FloatMenuView menu = getMenu();
        if (menu != null) {
            menu.showPreviewPanel();
        }
    }

    /** A granted coupon makes the icon nudge so the player opens the menu. */
    public final void setHasCoupon(boolean hasCoupon) {
        if (hasCoupon && iconView != null && iconView.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(hideTask);
            iconView.playHintAnimation();
            scheduleHide();
        }
    }

    private void scheduleHide() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
    }

    @Override
    public final void onDragStart(View view) {
        handler.removeCallbacks(hideTask);
    }

    @Override
    public final void onDragMove(View view, int x, int y) {
        moveTo(view, x, y);
    }

    @Override
    public final void moveTo(View view, int x, int y) {
        if (view.getParent() == null || !(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(view, params);
    }

    @Override
    public final void onDragDrop(View view) {
    }

    @Override
    public final void onDragEnd(View view) {
    }

    @Override
    public final void onTap(View view) {
        if (view == iconView) {
            scheduleHide();
        }
    }

    @Override
    public final void onExpand(View view) {
        handler.removeCallbacks(hideTask);
    }

    @Override
    public final void onCollapse(View view) {
        if (view == iconView) {
            scheduleHide();
        }
    }

    @Override
    public final void onConfigChanged(View view) {
        if (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        // Keeps the window inside the rotated screen.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        int x = NumberUtils.clamp(params.x, 0, Math.max(0, screenWidth() - view.getWidth()));
        int y = NumberUtils.clamp(params.y, 0, Math.max(0, screenHeight() - view.getHeight()));
        moveTo(view, x, y);
    }

    @Override
    public final void onDismissed() {
        scheduleHide();
    }
}
