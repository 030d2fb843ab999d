/*
 * Moves the running game's view into a floating window and back again, using the current activity
 * as the one piece of state its methods share. openFloatWindow creates the game view once and
 * shows it inside a FloatMenu hosted by a FloatWindow. closeFloatWindow tears that down again and
 * either puts the game view back on screen or leaves the game paused in the background. The
 * WindowInstrumentation registers itself here, and the manager uses it to deliver pause and resume
 * calls that were held back. The panel getters and move methods need a window that is currently
 * shown.
 */
package com.c3733.sdk.core.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;

import com.c3733.sdk.core.gameview.view.GameFloatView;
import com.c3733.sdk.core.windowhook.WindowInstrumentation;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.ui.window.FloatWindow;
import com.game.sdk.core.ui.base.window.layout.EasyWindowLayout;
import com.c3733.sdk.core.ui.speed.FloatMenu;

import java.lang.ref.WeakReference;
import java.util.List;

public final class FloatWindowManager {

    private static FloatWindowManager instance;
    /**
     * Held weakly, so getActivity returns null once the activity has been collected, and every
     * entry point then only logs.
     */
    private WeakReference<Activity> activityRef;
    private GameFloatView gameView;
    /**
     * Guards open against running twice and close against running when nothing is shown:
     * openFloatWindow returns false while this is true.
     */
    private boolean windowShowing = false;
    private boolean attachedToWindow;
    /**
     * Package-private so FloatWindowCallback can read the live window on every event.
     */
    FloatWindow floatWindow;
    public static FloatWindowManager getInstance() {
      if (instance == null) {
        instance = new FloatWindowManager();
      }
      return instance;
    }

    private FloatMenu floatMenu;

    /**
     * Stays null until a WindowInstrumentation is constructed, which registers itself through
     * setWindowInstrumentation.
     */
    private WindowInstrumentation windowInstrumentation;

    /**
     * Reports only whether the manifest requests SYSTEM_ALERT_WINDOW, not whether it has been
     * granted. It returns false when the package lookup fails or the app requests no permissions.
     */
    public static boolean hasOverlayPermission(Context context) {
        try {
            // 4096: PackageManager.GET_PERMISSIONS
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
            boolean hasPermission = false;
            if (packageInfo.requestedPermissions != null) {
                for (String p : packageInfo.requestedPermissions) {
                    if ("android.permission.SYSTEM_ALERT_WINDOW".equals(p)) {
                        hasPermission = true;
                        break;
                    }
                }
            }
            return hasPermission;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setAttachedToWindow(boolean isAttachedToWindow) {
        Logger.log("【FloatWindowManager setAttachWindowManager】" + isAttachedToWindow);
        attachedToWindow = isAttachedToWindow;
    }

    private Activity getActivity() {
      if (activityRef != null) {
        return activityRef.get();
      }
      return null;
    }

    private void backToGame() {
      Logger.log("【FloatWindowManager backToGame】");
      if (gameView != null) {
        gameView.show();
      } else {
        Logger.log("【FloatWindowManager backToGame】game view is null");
      }
    }

    /**
     * Order matters: the window is recycled before the menu is destroyed, and the game view is
     * detached last, once the menu has let it go, back into the game's window.
     */
    private void dismissFloatWindow() {
      // Only logs: the rest of the teardown still runs, and the final detach is skipped.
      if (gameView == null) {
        Logger.log("【FloatWindowManager dismissFloatWindow】game view is null");
      }
      if (floatWindow != null) {
        floatWindow.recycle();
        floatWindow = null;
      }
      setAttachedToWindow(false);
      if (floatMenu != null) {
          floatMenu.destroy();
          floatMenu = null;
      }
      if (gameView != null) {
        gameView.detach();
      }
    }

    public final void setActivity(Activity activity) {
      if (activity != null) {
        // A null activity keeps the previous reference instead of clearing it.
        activityRef = new WeakReference<>(activity);
      }
      // Wraps the instrumentation only while none is registered and small-window mode is on;
      // install itself also skips a thread that is already wrapped.
      if (windowInstrumentation == null && SdkConfig.isOpenSmallWindow()) {
        WindowInstrumentation.install();
      }
    }

    public final void setWindowInstrumentation(WindowInstrumentation windowInstrumentation) {
      this.windowInstrumentation = windowInstrumentation;
    }

    public final void closeFloatWindow(boolean backGame) {
        Logger.log("【FloatWindowManager closeFloatWindow】backGame: " + backGame);
        Activity activity = getActivity();
        if (activity == null) {
          Logger.log("【FloatWindowManager closeFloatWindow】activity is null");
        } else {
          if (windowShowing) {
            // When the game is not coming back, the pause that WindowInstrumentation held back is
            // delivered now, because the activity stays in the background.
            if (!backGame && windowInstrumentation != null) {
              windowInstrumentation.invokeOriginalOnPause(activity);
            }
            Logger.log("【FloatWindowService onUnbind】backGameAfterExitWindow: " + backGame);
            getInstance().dismissFloatWindow();
            if (backGame) {
              getInstance().backToGame();
            }
            windowShowing = false;
            Logger.log("【FloatWindowManager openFloatWindow】unbindService");
          }
        }
    }

    public final boolean isAttachedToWindow() {
        return attachedToWindow;
    }

    public final boolean hasActivity() {
      // Stays true after the weak reference has been cleared, so it does not mean getActivity is
      // non-null.
      return (activityRef != null);
    }

    public final void closeFloatWindowKeepGame() {
        closeFloatWindow(false);
    }

    public final void expandFloatWindow() {
      Logger.log("【FloatWindowManager expandFloatWindow】");
      Activity activity = getActivity();
      if (activity == null) {
        Logger.log("【FloatWindowManager expandFloatWindow】activity is null");
      } else {
        // On a WindowInstrumentation this cancels any pending enter task. If a restore was
        // requested, it also closes the window with backGame set, before the wrapped onResume
        // runs.
        if (windowInstrumentation != null) {
          windowInstrumentation.callActivityOnResume(activity);
        }
        try {
          // Get ActivityManager reference from the activity
          ActivityManager am = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);

          List<ActivityManager.AppTask> appTasks = am.getAppTasks();

          // The first app task is brought forward; with no tasks nothing moves, and any failure is
          // printed.
          if (!appTasks.isEmpty()) {
            appTasks.get(0).moveToFront();
          }
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }


    public final boolean openFloatWindow() {
       Logger.log("【FloatWindowManager openFloatWindow】");
       if (windowShowing) return false;
       Activity activity = getActivity();
       if (activity == null) {
         Logger.log("【FloatWindowManager openFloatWindow】activity is null");
         return false;
       } else {
         if (gameView == null) {
           Logger.log("【FloatWindowManager openFloatWindow】generate");
           // The game view is created once and reused on later opens; a failed creation makes the
           // open return false.
           gameView = GameFloatView.Companion.create(activity);
         }
         if (gameView == null) {
           Logger.log("【FloatWindowManager openFloatWindow】game generate failed");
           return false;
         }
         ProxyUtils.logError("【FloatWindowService onBind】");
         getInstance().showFloatWindow();
         ProxyUtils.logError("【FloatWindowManager openFloatWindow】bindService");
         windowShowing = true;
         return true;
       }
    }


    /**
     * Hides the game view, recycles any earlier window and menu, and builds new ones. Each side is
     * a quarter of the content size: a 1920 by 1080 game gives a 480 by 270 window placed at the
     * layout's middle. The menu takes the game view as its content, the window is sized to the
     * menu's expanded size and shown, and only then is the game view shown again.
     */
    private void showFloatWindow() {
        Logger.log("【FloatWindowManager showFloatWindow】has window showing: ");
        Activity activity = getActivity();
        if (activity == null) {
          Logger.log("【FloatWindowManager showFloatWindow】activity is null");
        } else if (gameView == null){
          Logger.log("【FloatWindowManager showFloatWindow】game view is null");
        } else {
          gameView.hide();
          if (floatWindow != null) {
            floatWindow.recycle();
            floatWindow = null;
          }
          if (floatMenu != null) {
              floatMenu.dismiss();
          }
          floatMenu = null;
          // The floating window is a quarter of the game view's size
          int windowXSize = (int) (gameView.contentWidth / 4f);
          int windowYSize = (int) (gameView.contentHeight / 4f);
          Logger.log("【FloatWindowManager showFloatWindow】EasyWindow width = "
                     + windowXSize + "  height = " + windowYSize);
          EasyWindowLayout mEasyWindow = new EasyWindowLayout(activity,
              windowXSize, windowYSize);
          ProxyUtils.logError("mEasyWindow", "ls", SignInReward.isLandscape(), "pt", SignInReward.isPortrait(), "getXMiddle", mEasyWindow.getXMiddle(), "getYMiddle", mEasyWindow.getYMiddle());
          floatWindow = FloatWindow.with(activity.getApplication()).setX(mEasyWindow.getXMiddle()).
                  setY(mEasyWindow.getYMiddle()).setGravity(Gravity.LEFT | Gravity.TOP).build(mEasyWindow);

          floatMenu = new FloatMenu(activity, windowXSize, windowYSize, new FloatWindowCallback(this, mEasyWindow));

          // The menu is reset before its expanded size is read, so the window starts from the
          // reset size rather than an older state.
          floatMenu.resetSize();
          floatMenu.setContent(gameView);
          floatWindow.setWidth(floatMenu.getExpandedWidth());
          floatWindow.setHeight(floatMenu.getExpandedHeight());
          floatWindow.setContent(floatMenu, false);
          ProxyUtils.logError("getWindowParams", floatWindow.getLayoutParams().x, floatWindow.getLayoutParams().y);
          floatWindow.show();
          setAttachedToWindow(true);
          Logger.log("【FloatWindowManager showFloatWindow】show new float window");
          gameView.show();
        }
    }


    /**
     * This getter and the ones below dereference floatMenu, so they need showFloatWindow to have
     * run and no dismiss since.
     */
    public final int getPanelWidth() {
        return floatMenu.getButtonSize();
    }

    public final int getPanelHeight() {
        return floatMenu.getState();
    }

    /**
     * Each move method switches the menu's state, then copies its new expanded size onto the
     * window so the window keeps the menu's bounds.
     */
    public final void moveFloatPanelUp() {
        floatMenu.showLeftState();
        floatWindow.setWidth(floatMenu.getExpandedWidth());
        floatWindow.setHeight(floatMenu.getExpandedHeight());
    }

    public final void moveFloatPanelDown() {
        floatMenu.showRightState();
        floatWindow.setWidth(floatMenu.getExpandedWidth());
        floatWindow.setHeight(floatMenu.getExpandedHeight());
    }

    public final void moveFloatPanelLeft() {
        floatMenu.showTopState();
        floatWindow.setWidth(floatMenu.getExpandedWidth());
        floatWindow.setHeight(floatMenu.getExpandedHeight());
    }

    public final void moveFloatPanelRight() {
        floatMenu.showBottomState();
        floatWindow.setWidth(floatMenu.getExpandedWidth());
        floatWindow.setHeight(floatMenu.getExpandedHeight());
    }

    public final void snapFloatPanelToEdge() {
        floatMenu.resetSize();
        floatWindow.setWidth(floatMenu.getExpandedWidth());
        floatWindow.setHeight(floatMenu.getExpandedHeight());
    }

    public final int getPanelX() {
        // Returns the menu's expanded width, the same value the move methods hand to the window.
        return floatMenu.getExpandedWidth();
    }

    public final int getPanelY() {
        return floatMenu.getExpandedHeight();
    }

    public final int getPanelAnchor() {
        return floatMenu.getCurrentWidth();
    }

    public final int getPanelDeltaX() {
        return floatMenu.getCenterWidth();
    }

    public final int getPanelDeltaY() {
        return floatMenu.getCenterHeight();
    }

    public final int getPanelSnapOffset() {
        return floatMenu.getCurrentHeight();
    }
}
