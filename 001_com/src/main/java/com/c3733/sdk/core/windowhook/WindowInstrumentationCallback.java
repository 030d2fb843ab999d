/*
 * Given to each FloatWindowTask; a restore request sets the owner's flag, which the next resume
 * consumes.
 */
package com.c3733.sdk.core.windowhook;

import com.game.sdk.core.floatwindow.listener.WindowCallback;

final class WindowInstrumentationCallback implements WindowCallback {
  private WindowInstrumentation owner;

  WindowInstrumentationCallback(WindowInstrumentation i) {
    owner = i;
  }

  @Override
  public final void onRestoreRequested() {
    owner.restoreRequested = true;
  }
}
