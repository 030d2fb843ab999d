/*
 * A cross-shaped menu around a FloatControlBar: four square buttons sit left of, above, right of
 * and below the center view. Each button forwards its taps to a WindowStateListener through its
 * own click class. The constructor builds the whole layout, so initData and initViews have nothing
 * to do. Each show*State method leaves one button visible, records a SpeedLevel in state and sets
 * the current size to the expanded size; resetSize returns to the bare center size and state 0.
 * Content calls pass straight to the center view, and dismiss and destroy clear it before
 * notifying the listener.
 */
package com.c3733.sdk.core.ui.speed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.floatwindow.listener.WindowStateListener;
import com.c3733.sdk.core.gameview.view.GameFloatView;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ExchangeItem;

public final class FloatMenu extends ScaledRelativeLayout {
   /**
    * Stays 0 until a show*State method runs, and returns to 0 after resetSize.
    */
   private int state;
   private int centerWidth;
   private int centerHeight;
   /**
    * currentWidth and currentHeight start at 0, not at the center size, until resetSize or a
    * show*State method sets them.
    */
   private int currentWidth;
   private int currentHeight;
   /**
    * Package-private so the MenuItem click classes can reach it; it may be null, and they check
    * for that on every tap.
    */
   WindowStateListener listener;
   private SpeedIconView leftButton;
   private SpeedIconView topButton;
   private SpeedIconView rightButton;
   private SpeedIconView bottomButton;
   private FloatControlBar centerView;
   private int buttonSize;
   /**
    * Holds 16dp in pixels and is used only as the corner radius for the four button backgrounds.
    */
   private int margin;
   private Drawable background;

   public FloatMenu(Activity activity, int centerWidth, int centerHeight, WindowStateListener listener) {
      super(activity);
      this.buttonSize = StringUtils.dpToPx(activity, 60.0F);
      this.margin = StringUtils.dpToPx(activity, 16.0F);
      this.centerWidth = centerWidth;
      this.centerHeight = centerHeight;
      this.listener = listener;
      // All four buttons show this same app icon drawable.
      this.background = ExchangeItem.getAppIcon(activity);
      this.leftButton = new SpeedIconView(activity);
      this.leftButton.setOnClickListener(new com.c3733.sdk.core.ui.speed.MenuItemOneClick(this));
      this.topButton = new SpeedIconView(activity);
      this.topButton.setOnClickListener(new com.c3733.sdk.core.ui.speed.MenuItemTwoClick(this));
      this.rightButton = new SpeedIconView(activity);
      this.rightButton.setOnClickListener(new com.c3733.sdk.core.ui.speed.MenuItemThreeClick(this));
      this.bottomButton = new SpeedIconView(activity);
      this.bottomButton.setOnClickListener(new com.c3733.sdk.core.ui.speed.MenuItemFourClick(this));
      this.centerView = new FloatControlBar(activity);
      // The center view needs an id so the four buttons can be placed relative to it; its hash
      // code serves as that id.
      this.centerView.setId(this.centerView.hashCode());
      // The center keeps the exact size given by the caller and sits in the middle, with each
      // button placed against one of its sides.
      RelativeLayout.LayoutParams centerViewParam = new RelativeLayout.LayoutParams(centerWidth, centerHeight);
      centerViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.addView(this.centerView, centerViewParam);
      RelativeLayout.LayoutParams leftParam = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      leftParam.addRule(RelativeLayout.CENTER_VERTICAL);
      leftParam.addRule(RelativeLayout.LEFT_OF, this.centerView.getId());
      this.addView(this.leftButton, leftParam);
      RelativeLayout.LayoutParams topParam = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      topParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
      topParam.addRule(RelativeLayout.ABOVE, this.centerView.getId());
      this.addView(this.topButton, topParam);
      RelativeLayout.LayoutParams rightParam = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      rightParam.addRule(RelativeLayout.CENTER_VERTICAL);
      rightParam.addRule(RelativeLayout.RIGHT_OF, this.centerView.getId());
      this.addView(this.rightButton, rightParam);
      RelativeLayout.LayoutParams bottomParam = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
      bottomParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
      bottomParam.addRule(RelativeLayout.BELOW, this.centerView.getId());
      this.addView(this.bottomButton, bottomParam);
      this.leftButton.setIcon(this.background);
      this.topButton.setIcon(this.background);
      this.rightButton.setIcon(this.background);
      this.bottomButton.setIcon(this.background);
      // Each button passes margin as two of the four radius arguments and 0 as the other two, a
      // different pair per side, so each side gets its own corner shape.
      this.leftButton.setBackgroundDrawable(
              DrawableFactory.darkRoundRect(-15131873, (float)this.margin, (float)this.margin, 0.0F, 0.0F));
      this.topButton.setBackgroundDrawable(
              DrawableFactory.darkRoundRect(-15131873, (float)this.margin, 0.0F, (float)this.margin, 0.0F));
      this.rightButton.setBackgroundDrawable(
              DrawableFactory.darkRoundRect(-15131873, 0.0F, 0.0F, (float)this.margin, (float)this.margin));
      this.bottomButton.setBackgroundDrawable(
              DrawableFactory.darkRoundRect(-15131873, 0.0F, (float)this.margin, 0.0F, (float)this.margin));
   }

   @Override
   protected final void initViews() {
   }

   @Override
   protected final void initData(Context context) {
   }

   public final void setContent(GameFloatView content) {
      this.centerView.setContent(content);
   }

   public final int getState() {
      return this.state;
   }

   @Override
   public final void onClick(View v) {
   }

   @Override
   protected final void initListeners(Context context) {
   }

   public final int getButtonSize() {
      return this.buttonSize;
   }

   public final int getCenterWidth() {
      return this.centerWidth;
   }

   public final int getCenterHeight() {
      return this.centerHeight;
   }

   public final void clearContent() {
      this.centerView.clearContent();
   }

   public final void resetContent() {
      this.centerView.clearContentAgain();
   }

   /**
    * Hidden buttons are made INVISIBLE, not GONE, so they keep their place in the layout while
    * only one is drawn.
    */
   public final void showLeftState() {
      this.leftButton.setVisibility(View.VISIBLE);
      this.topButton.setVisibility(View.INVISIBLE);
      this.rightButton.setVisibility(View.INVISIBLE);
      this.bottomButton.setVisibility(View.INVISIBLE);
      this.state = SpeedLevel.LEVEL_1;
      this.updateExpandedSize();
   }

   public final void showTopState() {
      this.state = SpeedLevel.LEVEL_2;
      this.leftButton.setVisibility(View.INVISIBLE);
      this.topButton.setVisibility(View.VISIBLE);
      this.rightButton.setVisibility(View.INVISIBLE);
      this.bottomButton.setVisibility(View.INVISIBLE);
      this.updateExpandedSize();
   }

   public final void showRightState() {
      this.state = SpeedLevel.LEVEL_3;
      this.leftButton.setVisibility(View.INVISIBLE);
      this.topButton.setVisibility(View.INVISIBLE);
      this.rightButton.setVisibility(View.VISIBLE);
      this.bottomButton.setVisibility(View.INVISIBLE);
      this.updateExpandedSize();
   }

   // The menu reserves room for a button on every side of the center view.
   private void updateExpandedSize() {
      // For example, with a 300px center and a buttonSize of 120px, the width becomes 300 + 2 ×
      // 120 = 540px. Both axes add two buttons even though only one is visible.
      this.currentWidth = this.centerWidth + this.buttonSize * 2;
      this.currentHeight = this.centerHeight + this.buttonSize * 2;
   }

   public final void showBottomState() {
      this.state = SpeedLevel.LEVEL_4;
      this.leftButton.setVisibility(View.INVISIBLE);
      this.topButton.setVisibility(View.INVISIBLE);
      this.rightButton.setVisibility(View.INVISIBLE);
      this.bottomButton.setVisibility(View.VISIBLE);
      this.updateExpandedSize();
   }

   /**
    * This also zeroes state, so getState reports 0 afterwards.
    */
   public final void resetSize() {
      this.currentWidth = this.centerWidth;
      this.currentHeight = this.centerHeight;
      this.state = 0;
   }

   public final int getCurrentWidth() {
      return this.currentWidth;
   }

   public final int getCurrentHeight() {
      return this.currentHeight;
   }

   /**
    * Returns the same value updateExpandedSize stores, without changing currentWidth or state.
    */
   public final int getExpandedWidth() {
      return this.centerWidth + this.buttonSize * 2;
   }

   public final int getExpandedHeight() {
      return this.centerHeight + this.buttonSize * 2;
   }

   /** Gives the game view back and hides the window, before the menu is rebuilt. */
   public final void dismiss() {
      clearContent();
      // With no listener set, dismiss only clears the center content.
      if (this.listener != null) {
         this.listener.onHide();
      }
   }

   /** Gives the game view back and removes the window for good. */
   public final void destroy() {
      clearContent();
      // With no listener set, destroy only clears the center content.
      if (this.listener != null) {
         this.listener.onDestroy();
      }
   }
}
