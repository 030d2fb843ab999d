/*
 * Click listener that FloatMenu attaches to its top button; it calls the listener's onTopClick and
 * does nothing when no listener is set.
 */
package com.c3733.sdk.core.ui.speed;

import android.view.View;

final class MenuItemTwoClick implements View.OnClickListener {
   private FloatMenu menu;

   MenuItemTwoClick(FloatMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void onClick(View v) {
      if (this.menu.listener != null) {
         this.menu.listener.onTopClick();
      }
   }
}
