/*
 * Posted by FloatWindowDragger.attachTo to take the first reading of the visible screen frame and
 * the view's screen position.
 */
package com.c3733.sdk.core.drag;

/**
 * FloatWindowDragger的初始化任务 - 屏幕初始定位
 */
final class InitLocationTask implements Runnable {

  private FloatWindowDragger owner;

  InitLocationTask(FloatWindowDragger owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.updateScreenSize();
    owner.updateViewLocation();
  }
}
