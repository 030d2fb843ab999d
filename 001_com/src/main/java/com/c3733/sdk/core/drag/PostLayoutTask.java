/*
 * Posted by DelayedMoveTask after it moves the window, so the dragger's screen size and view
 * position are read again on the view's queue.
 */
package com.c3733.sdk.core.drag;

/**
 * 移动完成后刷新屏幕与view位置信息的任务
 */
final class PostLayoutTask implements Runnable {

  private DelayedMoveTask delayedMoveTask;

  PostLayoutTask(DelayedMoveTask delayedMoveTask) {
    this.delayedMoveTask = delayedMoveTask;
  }

  @Override
  public final void run() {
    delayedMoveTask.layoutListener.dragger.refreshLayoutMetrics();
  }
}
