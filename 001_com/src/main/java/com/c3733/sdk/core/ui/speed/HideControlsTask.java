/*
 * Runnable posted by FloatControlBar that sets its close and fullscreen icons to GONE; after that,
 * the next tap on the controls layer shows them again.
 */
package com.c3733.sdk.core.ui.speed;

import android.view.View;

final class HideControlsTask implements Runnable {
   private FloatControlBar bar;

   HideControlsTask(FloatControlBar bar) {
      this.bar = bar;
   }

   @Override
   public final void run() {
      if (this.bar.closeIcon != null && this.bar.fullscreenIcon != null) {
         this.bar.closeIcon.setVisibility(View.GONE);
         this.bar.fullscreenIcon.setVisibility(View.GONE);
      }

   }
}
