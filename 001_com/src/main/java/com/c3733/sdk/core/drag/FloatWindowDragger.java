/*
 * Moves a FloatWindow's view around the screen by rewriting its WindowManager layout x and y.
 * attachTo makes this object the view's touch listener and posts InitLocationTask. That task fills
 * the shared screenWidth, screenHeight, insetLeft and insetTop from the visible display frame and
 * records the view's screen position; these fields stay 0 until then. A subclass's onTouch turns
 * finger positions into coordinates for updateLocation, which may clamp them to the cutout safe
 * area before writing the params. recordLayoutFraction saves where the view sits as a fraction of
 * the frame, so a LayoutChangeListener can place it again later.
 */
package com.c3733.sdk.core.drag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.DebugLog;
import com.c3733.sdk.core.ui.window.FloatWindow;

/**
 * 通用悬浮窗口拖动基类
 * <p>
 * 该类实现了 {@link FloatWindow} 窗口 {@link FloatWindow#getView()} 的拖动功能，支持在屏幕任意位置移动。
 */
public abstract class FloatWindowDragger implements View.OnTouchListener {
  /**
   * Output buffer for getWindowVisibleDisplayFrame, reused on every updateScreenSize call.
   */
  private final Rect visibleFrame = new Rect();

  // 悬浮窗口
  protected FloatWindow<?> floatWindow;

  // 屏幕参数
  int screenWidth;
  /**
   * Width and height of the visible display frame, not the raw display; they are package-private
   * so DelayedMoveTask can read them when repositioning.
   */
  int screenHeight;

  /**
   * 窗口拖动结束后{@code （用户松开时）}的回调接口
   */
  private DragStopListener dragStopListener;

  /**
   * 目标拖动的view，用来计算内部坐标系的offset，见updateViewLocation()
   */
  private View view;

  /**
   * 目标拖动的view在屏幕上的坐标
   */
  private int viewScreenX;
  /**
   * Refreshed by updateViewLocation after each position change; recordLayoutFraction reads them,
   * so a stale value gives a stale fraction.
   */
  private int viewScreenY;

  /**
   * 窗口左，顶部偏移量，可能的状态栏占用
   */
  private int insetLeft;
  /**
   * Origin of the visible frame, clamped to at least 0; touch handling subtracts them from raw
   * coordinates to get window-relative positions.
   */
  private int insetTop;

  /**
   * 当前拖动的窗口是否允许移动悬浮窗至状态栏 | 刘海处，设置为true则可以全屏移动悬浮窗至刘海处
   */
  private boolean allowScreenNotchMove = true;

  /**
   * 初始化屏幕宽高，悬浮窗位置
   * <P>
   *
   * @param floatWindow 开发者自定义的悬浮窗口
   */
  @SuppressLint("ClickableViewAccessibility")
  public final void attachTo(FloatWindow<?> floatWindow) {
    // The view must be set before posting, because InitLocationTask calls updateViewLocation,
    // which does nothing while view is null.
    this.floatWindow = floatWindow;
    this.view = floatWindow.getView();
    view.setOnTouchListener(this);
    view.post(new InitLocationTask(this));
  }

  // —— 触摸检测部分 ——————————————————————————————————————————————————

  /**
   * 两次坐标是否超过恒量指定逻辑像素
   *
   * @param x1 按下时候的X坐标
   * @param x2 当前的X坐标
   * @param y1 按下时候的Y坐标
   * @param y2 当前的Y坐标
   * @return 是否超过了1dp
   */
  protected final boolean isBeyondTouchSlop(float x1, float x2, float y1, float y2) {
    // The touch slop is 1dp, checked per axis: at density 3.0, a 3px move in x alone or in y alone
    // counts as a drag.
    float leastTouchDistance = getOneDpInPx();
    return Math.abs(x1 - x2) >= leastTouchDistance || Math.abs(y1 - y2) >= leastTouchDistance;
  }

  /**
   * 获取1dp对应的像素值
   */
  private static float getOneDpInPx() {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
  }


  // —— 窗口移动碰撞部分 ——————————————————————————————————————————————————

  /**
   * 获取窗口的 x 坐标偏移量
   */
  public final int getInsetLeft() {
    return insetLeft;
  }

  /**
   * 获取窗口的 y 坐标偏移量
   */
  public final int getInsetTop() {
    return insetTop;
  }

  /**
   * 更新悬浮窗位置，不允许移动到刘海处时按刘海安全区域修正坐标
   *
   * @param dx 新的 x 坐标
   * @param dy 新的 y 坐标
   */
  public final void updateLocation(float dx, float dy) {
    DebugLog.log("updateLocation", dx, dy);

    // 获取到原本新位置坐标系
    int tempX = (int) dx;
    int tempY = (int) dy;

    if (allowScreenNotchMove) {
      // 直接移动当前窗口，不进行移动碰撞检测
      DebugLog.log("updateLocation allowMoveToScreenNotch", tempX, tempY);
      updateWindowPosition(tempX, tempY);
    } else {
      // 在移动时检测目标窗口与刘海的碰撞情况
      Rect safeInsetRect = null;
      Context context = floatWindow.getContext();
      // The cutout is looked up only for an Activity context on API 28 or later; in any other case
      // safeInsetRect stays null and the window moves without clamping.
      if (context instanceof Activity) {
        Window activityWindow = ((Activity) context).getWindow();
        if (activityWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // 当设备为 Android 9.0 及以上设备时，获得 DisplayCutout 实例
          View rootView = (activityWindow != null) ? activityWindow.getDecorView() : null;
          WindowInsets windowInsets = (rootView != null) ? rootView.getRootWindowInsets() : null;
          DisplayCutout dc = (windowInsets != null) ? windowInsets.getDisplayCutout() : null;
          if (dc != null) {
            // 刘海安全区域
            safeInsetRect = new Rect(
                dc.getSafeInsetLeft(), dc.getSafeInsetTop(),
                dc.getSafeInsetRight(), dc.getSafeInsetBottom());
          }
        }
      }

      // 兼容低版本，当获取不到安全范围时直接移动
      if (safeInsetRect == null) {
        DebugLog.log("updateLocation safeInsetRect", tempX, tempY);
        updateWindowPosition(tempX, tempY);
      }
      // 左，上，右，下四边都有安全区域时不做修正
      else if (safeInsetRect.left > 0 && safeInsetRect.right > 0
          && safeInsetRect.top > 0 && safeInsetRect.bottom > 0) {
        DebugLog.log("updateLocation lrtb", tempX, tempY);

        // 直接重定向
        updateWindowPosition(tempX, tempY);
      } else {
        // 有刘海情况下的位置修正与移动
        int floatWidth = floatWindow.getWidth();
        int floatHeight = floatWindow.getHeight();
        int lastScreenWidth = screenWidth;
        int lastScreenHeight = screenHeight;
        // X轴左右移动控制，刘海左侧及刘海右侧
        // 这里对原坐标tempX判断，但需要观察还是左上角坐标，所以要减去insetLeft距离！
        boolean beyondNotchLeft = tempX < safeInsetRect.left - insetLeft;
        // Example: a frame 1080 wide, safe insets left 100 and right 0, insetLeft 0 and a window
        // 200 wide; tempX 50 becomes 100 and tempX 950 becomes 880.
        boolean beyondNotchRight = tempX > lastScreenWidth - safeInsetRect.right - floatWidth;
        if (beyondNotchLeft) tempX = safeInsetRect.left - insetLeft;
        else if (beyondNotchRight) tempX = lastScreenWidth - safeInsetRect.right - floatWidth;

        // Y轴上下移动控制，这里可能被状态栏，刘海遮挡就要考虑
        boolean beyondNotchTop = tempY < safeInsetRect.top - insetTop;
        // Subtracting insetTop fits a coordinate space that already starts at the top of the
        // visible frame: a safe top of 80 with insetTop 80 lets y go down to 0.
        boolean beyondNotchBottom = tempY > lastScreenHeight - safeInsetRect.bottom - floatHeight;
        if (beyondNotchTop) tempY = safeInsetRect.top - insetTop;
        else if (beyondNotchBottom) tempY = lastScreenHeight - safeInsetRect.bottom - floatHeight;
        DebugLog.log("updateLocation updateWindowCoordinate", tempX, tempY);

        // 直接重定向
        updateWindowPosition(tempX, tempY);
      }
    }
  }

  /**
   * 更新悬浮窗位置，直接修改，不碰撞检测
   *
   * @param newX 新的悬浮窗位置x
   * @param newY 新的悬浮窗位置y
   */
  private void updateWindowPosition(int newX, int newY) {
    // 更新窗口 x 和 y 坐标 Params 属性,修改 params.x 和 params.y 即可
    WindowManager.LayoutParams params = floatWindow.getLayoutParams();
    if (params == null) return;
    // 没有发生移动则不进行更新
    if (params.gravity == (Gravity.TOP | Gravity.START) && params.x == newX && params.y == newY) return;
    // The early return also needs TOP|START gravity, so a window with any other gravity is
    // rewritten even when x and y already match; forcing that gravity makes x and y offsets from
    // the top-left corner.
    params.x = newX;
    params.y = newY;
    params.gravity = Gravity.TOP | Gravity.START;
    floatWindow.updateLayout();
    updateViewLocation();
  }

  public final void updateScreenSize() {
    Context context = floatWindow.getContext();
    if (context == null) return;
    // 获取屏幕宽高，考虑状态栏高度
    View decorView = (context instanceof Activity) ? ((Activity) context).getWindow().getDecorView() : null;
    // A non-Activity context falls back to the dragged view itself to read the visible frame.
    if (decorView == null) decorView = view;
    if (decorView != null) {
      decorView.getWindowVisibleDisplayFrame(visibleFrame);
      screenWidth = visibleFrame.right - visibleFrame.left;
      screenHeight = visibleFrame.bottom - visibleFrame.top;
      // Example: a frame of (0, 72, 1080, 2340) gives width 1080, height 2268, insetLeft 0 and
      // insetTop 72.
      insetLeft = Math.max(visibleFrame.left, 0);
      insetTop = Math.max(visibleFrame.top, 0);
    }
  }

  public final void updateViewLocation() {
    if (view != null) {
      int[] locations = new int[2];
      view.getLocationOnScreen(locations);
      viewScreenX = locations[0];
      viewScreenY = locations[1];
    }
  }

  // —— 状态方法执行 ————————————————————————————————————————

  /**
   * 设置用于执行 notifyDragStopped 回调的回调实现类
   */
  public final void setDragStopListener(DragStopListener dragStopListener) {
    this.dragStopListener = dragStopListener;
  }

  /**
   * 同步调用 - 执行设置好的回调实现类的执行方法
   * {@link DragStopListener#onDragStop(FloatWindow)}
   */
  protected final void notifyDragStopped() {
    if (dragStopListener != null) {
      dragStopListener.onDragStop(floatWindow);
    }
  }


  /**
   * 子类可重写，默认返回 false
   */
  public boolean shouldHandleTouch() {
    return false;
  }

  /**
   * 悬浮窗是否设置了 FLAG_LAYOUT_NO_LIMITS，允许超出屏幕范围
   */
  protected final boolean isFlagSet() {
    // FloatTouchListener uses this to decide whether drag offsets are clamped at 0; the check is
    // delegated to FloatWindow.isNotFocusable with FLAG_LAYOUT_NO_LIMITS.
    return floatWindow.isNotFocusable(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  /**
   * 记录view在屏幕中的相对位置比例，在下次布局变化时按该比例恢复位置
   */
  public void recordLayoutFraction() {
    // The 1dp threshold snaps a view within one dp of the left or top edge to fraction 0, and a
    // view within one dp of the right or bottom edge to 1.
    float onePixle = getOneDpInPx();
    int width = view.getWidth();
    int height = view.getHeight();
    // 获取view相对可见区域左上角的距离
    int currentX = this.viewScreenX - getInsetLeft();
    int currentY = this.viewScreenY - getInsetTop();

    float offsetXFraction, offsetYFraction;
    // 贴左/上边为0，贴右/下边为1，否则按view中心所占比例
    if (currentX <= onePixle) {
      offsetXFraction = 0;
    } else if (Math.abs(screenWidth - (currentX + width)) < onePixle) {
      offsetXFraction = 1;
    } else {
      // Example: a frame 1000 wide with a view at x 300 and 200 wide gives (300 + 100) / 1000 =
      // 0.4, the share of the width at the view's centre; at x 800 the right edge reaches 1000 and
      // the fraction is 1.
      offsetXFraction = (currentX + width / 2F) / screenWidth;
    }
    if (currentY <= onePixle) {
      offsetYFraction = 0;
    } else if (Math.abs(screenHeight - (currentY + height)) < onePixle) {
      offsetYFraction = 1;
    } else {
      offsetYFraction = (currentY + height / 2F) / screenHeight;
    }

    // Each call adds a new LayoutChangeListener that carries the fractions and the width measured
    // here.
    if (view != null) {
      view.addOnLayoutChangeListener(
          new LayoutChangeListener(this, offsetXFraction, width, offsetYFraction));
    }
  }

  /**
   * Does the same refresh as InitLocationTask; PostLayoutTask calls it after a layout-driven move,
   * so later drags and fractions use fresh metrics.
   */
  protected final void refreshLayoutMetrics() {
    // 屏幕信息获取
    updateScreenSize();
    // View的屏幕位置信息更新
    updateViewLocation();
  }
}
