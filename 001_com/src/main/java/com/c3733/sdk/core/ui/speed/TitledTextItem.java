/*
 * Shows one TitleContent as a heading with a small rounded bar marker to its left and the content
 * as a smaller line beneath it. initData builds both text views in a vertical column, and setTexts
 * fills them afterwards.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.TitleContent;
import com.c3733.sdk.core.reward.DrawableFactory;

@SuppressLint({"ResourceAsColor"})
public final class TitledTextItem extends ScaledRelativeLayout {
   private TextView titleView;
   private TextView subtitleView;

   public TitledTextItem(Context context) {
      super(context);
   }

   @Override
   public final void onClick(View v) {
   }

   @Override
   protected final void initViews() {
   }

   @Override
   protected final void initData(Context context) {
      LinearLayout linearLayout = new LinearLayout(context);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      // The 20dp top padding puts space above each entry's heading.
      linearLayout.setPadding(0, this.dpToPx(20.0F), 0, 0);
      this.addView(linearLayout, params);
      this.titleView = ViewFactory.createText(context, "", -13683912, 16, true, this.dpToPx(14.0F));
      this.titleView.setGravity(Gravity.LEFT);
      Drawable marker = DrawableFactory.roundedSolid(Color.parseColor("#22BA8B"), (float)this.dpToPx(5.0F));
      this.titleView.setCompoundDrawablePadding(this.dpToPx(8.0F));
      // setCompoundDrawables draws a drawable only at the bounds it already has, so the marker
      // must be sized to 3 by 10dp before it is attached.
      marker.setBounds(0, 0, this.dpToPx(3.0F), this.dpToPx(10.0F));
      this.titleView.setCompoundDrawables(marker, null, null, null);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
      titleParams.rightMargin = this.dpToPx(7.0F);
      titleParams.topMargin = this.dpToPx(5.0F);
      linearLayout.addView(titleView, titleParams);
      this.subtitleView = ViewFactory.createText(context, "", Color.parseColor("#992F3338"), this.dpToPx(12.0F));
      RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(-1, -2);
      subtitleView.setGravity(Gravity.LEFT);
      subParams.topMargin = this.dpToPx(4.0F);
      // The 11dp equals the 3dp marker plus the 8dp drawable padding, so the body text lines up
      // with the heading text instead of with the marker.
      subParams.leftMargin = this.dpToPx(11.0F);
      linearLayout.addView(this.subtitleView, subParams);
   }

   public final void setTexts(TitleContent titleContent) {
      // The call is skipped for null input or before initData has created the views.
      if (titleContent != null && this.titleView != null) {
         this.titleView.setText(titleContent.title);
         this.subtitleView.setText(titleContent.content);
      }
   }

   @Override
   protected final void initListeners(Context context) {
   }
}
