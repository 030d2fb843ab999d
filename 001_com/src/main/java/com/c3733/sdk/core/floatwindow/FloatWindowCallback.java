/*
 * Translates the small window's state events into calls on the layout's window controller, always
 * acting on whatever floatWindow the manager holds at that moment. Each of the four side clicks
 * sends the same expand request back to the manager.
 */
package com.c3733.sdk.core.floatwindow;

import com.c3733.sdk.core.floatwindow.listener.WindowStateListener;
import com.game.sdk.core.ui.base.window.layout.EasyWindowLayout;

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
    // Passes the layout's current direction along with the view, so the update uses the side the
    // layout reports after the resize.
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


  // The side buttons of the small window show the game's icon: a tap brings the game back.
  @Override
  public final void onLeftClick() {
    manager.expandFloatWindow();
  }

  @Override
  public final void onTopClick() {
    manager.expandFloatWindow();
  }

  @Override
  public final void onRightClick() {
    manager.expandFloatWindow();
  }

  @Override
  public final void onBottomClick() {
    manager.expandFloatWindow();
  }
}
