/*
 * Callback run when the user lets go of a dragged float window.
 */
package com.c3733.sdk.core.drag;

import com.c3733.sdk.core.ui.window.FloatWindow;

public interface DragStopListener {
  /**
   * 	拖动停止的回调方法
   *
   * @param window 被拖动的悬浮窗口本身
   */
  void onDragStop(FloatWindow<?> window);
}
