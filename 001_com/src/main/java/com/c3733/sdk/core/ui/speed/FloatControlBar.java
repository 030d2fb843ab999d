/*
 * A rounded floating frame that hosts a game view and overlays two controls, close and fullscreen,
 * whose taps go to FloatWindowManager. initData draws the rounded background, insets a clipping
 * container by the shared padding and stacks a full-size controls layer above it. The controls
 * appear on creation, and a posted HideControlsTask hides them three seconds later. Tapping the
 * layer while they are hidden shows them again for another three seconds. setContent puts a game
 * view in the container, and clearContent or clearContentAgain removes it.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.sdk.core.floatwindow.round.AspectRatioRoundLayout;
import com.sdk.core.floatwindow.round.RoundFrameLayout;
import com.c3733.sdk.core.floatwindow.FloatWindowManager;
import com.c3733.sdk.core.gameview.view.GameFloatView;
import com.c3733.sdk.core.floatwindow.outline.RoundOutlineProvider;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;

@SuppressLint({"ResourceAsColor"})
public final class FloatControlBar extends AspectRatioRoundLayout {
   private RelativeLayout controlsLayout;
   private RoundFrameLayout contentContainer;
   // closeIcon and fullscreenIcon are package-private so HideControlsTask can hide them; onClick
   // reads closeIcon's visibility to tell whether the controls are showing.
   ImageView closeIcon;
   ImageView fullscreenIcon;
   // Computed once for the class, this value is passed to the background drawable and used as the
   // margin on all four sides of the content container.
   private static int padding = SignInReward.dpToPx(3.0F);

   public FloatControlBar(Activity context) {
      super(context);
   }

   // Shows the control icons and hides them again after three seconds.
   private void showControlsTemporarily() {
      this.closeIcon.setVisibility(View.VISIBLE);
      this.fullscreenIcon.setVisibility(View.VISIBLE);
      if (this.controlsLayout != null) {
         // Each call posts its own task, so the icons hide three seconds after this call; the null
         // check matters only if the layout does not exist yet.
         this.controlsLayout.postDelayed(new com.c3733.sdk.core.ui.speed.HideControlsTask(this), 3000L);
      }
   }

   @Override
   protected final void initViews() {
      // All three views come from initData, which must have run first.
      this.controlsLayout.setOnClickListener(this);
      this.closeIcon.setOnClickListener(this);
      this.fullscreenIcon.setOnClickListener(this);
   }

   @Override
   protected final void initData(Context context) {
      this.setBackgroundDrawable(
              DrawableFactory.roundedWithOptionalStroke(-15131873, (float)this.dpToPx(10.0F), padding, -15131873));
      this.contentContainer = new RoundFrameLayout(context);
      // On API 21 and later the container clips its children to a rounded outline of 10dp, the
      // same radius the background uses; older versions use RoundFrameLayout's own corner radius
      // instead.
      if (Build.VERSION.SDK_INT >= 21) {
         this.contentContainer.setOutlineProvider(new RoundOutlineProvider(this.dpToPx(10.0F)));
         this.contentContainer.setClipToOutline(true);
      } else {
         this.contentContainer.setCornerRadius(this.dpToPx(10.0F));
      }

      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(-1, -1);
      containerLayout.topMargin = padding;
      containerLayout.leftMargin = padding;
      containerLayout.rightMargin = padding;
      containerLayout.bottomMargin = padding;
      this.addView(this.contentContainer, containerLayout);
      this.controlsLayout = new RelativeLayout(context);
      RelativeLayout.LayoutParams controlsLayoutParam = new RelativeLayout.LayoutParams(-1, -1);
      // The controls layer is added after the content container, so it is drawn above the game
      // view and receives taps made over it.
      this.addView(this.controlsLayout, controlsLayoutParam);
      this.closeIcon = ViewFactory.createIcon(context, "small_close");
      RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(this.dpToPx(24.0F), this.dpToPx(24.0F));
      closeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      closeParam.topMargin = this.getPixelWith750(14);
      closeParam.rightMargin = this.getPixelWith750(14);
      this.controlsLayout.addView(this.closeIcon, closeParam);
      this.fullscreenIcon = ViewFactory.createIcon(context, "full_screen_icon");
      RelativeLayout.LayoutParams fullscreenParam = new RelativeLayout.LayoutParams(this.dpToPx(32.0F), this.dpToPx(32.0F));
      fullscreenParam.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.controlsLayout.addView(this.fullscreenIcon, fullscreenParam);
      this.showControlsTemporarily();
   }

   public final void setContent(GameFloatView content) {
      if (content != null) {
         View view = content.gameView;
         if (this.contentContainer != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            // The game view fills the container; if the container does not exist yet the view is
            // not added, but the surface step below still runs.
            this.contentContainer.addView(view, params);
         }

         try {
            // A viewType of 2 is handled as a SurfaceView whose holder is told to take its size
            // from the layout. Any failure here, including a failed cast, is only printed.
            if (content.viewType == 2) {
               ((SurfaceView)content.gameView).getHolder().setSizeFromLayout();
            }
         } catch (Throwable ex) {
            ex.printStackTrace();
         }
      }

   }

   public final void clearContent() {
      if (this.contentContainer != null) {
         this.contentContainer.removeAllViews();
      }

   }

   // Does the same as clearContent; FloatMenu reaches this one through resetContent.
   public final void clearContentAgain() {
      if (this.contentContainer != null) {
         this.contentContainer.removeAllViews();
      }

   }

   @Override
   public final void onClick(View v) {
      if (v == this.closeIcon) {
         FloatWindowManager.getInstance().closeFloatWindowKeepGame();
      } else if (v == this.fullscreenIcon) {
         FloatWindowManager.getInstance().expandFloatWindow();
      } else if (v == this.controlsLayout && this.closeIcon.getVisibility() != View.VISIBLE) {
         this.showControlsTemporarily();
      }
   }

   @Override
   protected final void initListeners(Context context) {
   }
}
