/*
 * Drag-stop callback that logs the event and passes the window on to a DraggableTouchListener's
 * onDragStop, so edge handling runs after each drag ends.
 */
package com.c3733.sdk.core.drag;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.DebugLog;
import com.c3733.sdk.core.ui.window.FloatWindow;

/**
 * 拖动结束后停靠的边缘检测回调接口
 */
final class EdgeStopListener implements DragStopListener {
  private DraggableTouchListener edgeHandler;

  EdgeStopListener(DraggableTouchListener edgeHandler) {
    this.edgeHandler = edgeHandler;
  }

  // 拖动停止的回调，调用边缘检测
  @Override
  public final void onDragStop(FloatWindow<?> floatWindow) {
    DebugLog.log("onStopDragging", "dealingEdge");
    edgeHandler.onDragStop(floatWindow);
  }
}
