package com.c3733.sdk.core.floatwindow;

import com.game.sdk.core.floatwindow.listener.WindowStateListener;
import com.game.sdk.core.ui.base.window.layout.EasyWindowLayout;

/**
 * Forwards window state events to the controller for whatever window the manager holds at call
 * time, which may be a newer one than at construction.
 */
final class FloatWindowCallback implements WindowStateListener {

  private FloatWindowManager manager;
  private EasyWindowLayout easyWindow;
  FloatWindowCallback(FloatWindowManager m, EasyWindowLayout e) {
    manager = m;
    easyWindow = e;
  }

  @Override
  public final void onShow() {
    easyWindow.getWindowController().addView(manager.floatWindow);
  }

  @Override
  public final void onResize() {
    easyWindow.getWindowController().updateView(manager.floatWindow, easyWindow.getDirection());
  }

  @Override
  public final void onHide() {
    easyWindow.getWindowController().hideView(manager.floatWindow);
  }

  @Override
  public final void onDestroy() {
    easyWindow.getWindowController().removeView(manager.floatWindow);
  }

}
