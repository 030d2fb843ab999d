package com.c3733.sdk.core.drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 悬浮窗口可拖动监听器实现
 */
public class FloatTouchListener extends FloatWindowDragger {
  /**
   * 按下时的x坐标
   */
  protected float lastTouchX;
  /**
   * 按下时的y坐标
   */
  protected float lastTouchY;
  // 本次触摸是否产生了拖动
  protected boolean isDragging;

  /**
   * 触摸事件监听回调接口
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: // 手指按下
        // View-local press point. Subtracting it from the raw position keeps the same spot of the
        // window under the finger.
        this.lastTouchX = event.getX();
        this.lastTouchY = event.getY();
        isDragging = false;
        break;
      case MotionEvent.ACTION_CANCEL: // 事件取消
      case MotionEvent.ACTION_UP: // 手指抬起
        if (isDragging) notifyDragStopped(); // 拖动结束回调
        try {
          // The finally block clears the flag only after the return value has been read, so this
          // UP or CANCEL still reports the drag.
          return isDragging; // 窗口拖动不会触发点击事件
        } finally {
          isDragging = false;
        }
      case MotionEvent.ACTION_MOVE:

        // 更新坐标到 WindowManager 中
        float newX = event.getRawX() - getInsetLeft();
        float newY = event.getRawY() - getInsetTop();
        float offsetX = newX - this.lastTouchX;
        float offsetY = newY - this.lastTouchY;
        // 限制悬浮窗拖动到负坐标
        // the max(..., 0) is for the top view that we don't want it
        // to go beyond the left and top sides of the screen.
        // When the drag goes beyond these limits, the touch
        // coordinates relative to the view are still correct
        // but event.getRawX() and event.getRawY() values goes negative
        if (!isFlagSet()) { // 允许超出屏幕时不限制坐标
          // Keeps the top-left corner at 0 or above. Example: raw x 10 with a press 20 px into the
          // view gives -10, which becomes 0.
          offsetX = Math.max(offsetX, 0); // 必须大于等于 0，最小 为 0
          offsetY = Math.max(offsetY, 0); // 必须大于等于 0，最小 为 0
        }

        // 拖动坐标矫正及状态栏矫正
        updateLocation(offsetX, offsetY);

        // 拖动检测
        if (!isDragging && isBeyondTouchSlop(lastTouchX, event.getX(), lastTouchY, event.getY())) {
          isDragging = true;
        }
        break;
      default:
        break;
    }

    /*
     *  不产生拖动事件时返回false，事件继续传递，将触发onClick事件
     *  产生了拖动事件时返回true，跳过onClick
     */
    return isDragging;
  }
}
