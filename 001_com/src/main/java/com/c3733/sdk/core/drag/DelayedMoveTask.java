package com.c3733.sdk.core.drag;

import android.view.View;

/**
 * 布局变化后按记录的比例移动悬浮窗的任务
 */
final class DelayedMoveTask implements Runnable {
    final LayoutChangeListener layoutListener;
  private View view;

  DelayedMoveTask(LayoutChangeListener layoutListener, View view) {
        this.layoutListener = layoutListener;
        this.view = view;
    }

  /**
   * 偏移监听的具体执行
   */
  @Override
  public final void run() {
    layoutListener.dragger.updateScreenSize();

    // get the screen dimensions and apply the layout fraction; a window at the right or bottom
    // edge (fraction 1) stays at that edge
    int x = Math.max(Math.min((int) (layoutListener.dragger.screenWidth *layoutListener.xFraction - (layoutListener.viewWidth / 2F)), layoutListener.dragger.screenWidth - layoutListener.viewWidth), 0);
    int y = Math.max(Math.min((int) (layoutListener.dragger.screenHeight *layoutListener.yFraction - (view.getHeight() / 2F)), layoutListener.dragger.screenHeight - view.getHeight()), 0);

        // apply the position
    layoutListener.dragger.updateLocation(x, y);

    // Posted so the stored metrics are read after the moved window has been laid out again.
    view.post(new PostLayoutTask(this));
    }
}
