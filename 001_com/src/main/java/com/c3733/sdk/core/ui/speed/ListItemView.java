/*
 * A list row card for one ArticleDetail: a cover thumbnail beside a title and description, with a
 * full-width launch button underneath. A tap on the launch button starts a script from the item's
 * content through GameScriptLoader. A tap anywhere else on the row passes the item to the
 * RecordListView's showRecord. initData builds the views, initViews then registers the row and the
 * button as click targets, and setData fills them and stores the item that onClick needs.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.c3733.sdk.core.model.ArticleDetail;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;

@SuppressLint({"ResourceAsColor"})
public final class ListItemView extends ScaledRelativeLayout {
   private ImageView thumbnail;
   private TextView nameView;
   private TextView descView;
   private TextView actionButton;
   private RecordListView listener;
   private ArticleDetail currentData;
   // Keeps the constructor's context so onClick can check whether it can serve as the Activity for
   // starting a script.
   private Context context2;

   public ListItemView(Context context, RecordListView listener) {
      super(context);
      this.context2 = context;
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      // Taps before setData are ignored because there is no item to act on.
      if (this.currentData != null) {
         if (v == this.actionButton) {
            Activity activity;
            // An Activity context is used directly; otherwise the SDK's activity context is cast,
            // and a null result skips the launch.
            if (this.context2 instanceof Activity) {
               activity = (Activity)this.context2;
            } else {
               activity = (Activity) GameSDK.defaultSDK().getActivityContext();
            }

            if (activity != null) {
               GameScriptLoader.getInstance().startScript(activity, this.currentData.content);
            }
         } else if (this.listener != null) {
            this.listener.showRecord(this.currentData);
         }
      }

   }

   @Override
   protected final void initViews() {
      // The button has its own listener, so a tap on it runs only the script branch and never the
      // row branch.
      this.setOnClickListener(this);
      this.actionButton.setOnClickListener(this);
   }

   @Override
   protected final void initData(Context context) {
      RelativeLayout content = new RelativeLayout(context);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
      content.setBackgroundDrawable(
              DrawableFactory.roundedWithOptionalStroke(-1, (float)this.dpToPx(8.0F), this.dpToPx(1.0F), Color.parseColor("#F3F4F8")));
      this.addView(content, params);
      this.thumbnail = ViewFactory.createImage(context, 4);
      this.thumbnail.setBackgroundColor(Color.parseColor("#F4F4F4"));
      this.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The thumbnail is 96 by 54dp; the text container is tied to its top and bottom, so the text
      // block has the same 54dp height.
      RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(this.dpToPx(96.0F), this.dpToPx(54.0F));
      thumbParams.topMargin = this.dpToPx(20.0F);
      thumbParams.leftMargin = this.dpToPx(20.0F);
      content.addView(this.thumbnail, thumbParams);
      RelativeLayout textContainer = new RelativeLayout(context);
      RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
      containerParams.addRule(RelativeLayout.RIGHT_OF, this.thumbnail.getId());
      containerParams.addRule(RelativeLayout.ALIGN_TOP, this.thumbnail.getId());
      containerParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.thumbnail.getId());
      containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      containerParams.leftMargin = this.dpToPx(7.0F);
      containerParams.rightMargin = this.dpToPx(20.0F);
      textContainer.setGravity(Gravity.CENTER);
      content.addView(textContainer, containerParams);
      ImageView arrow = ViewFactory.createIcon(context, "ic_item_arrow");
      RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(this.dpToPx(7.0F), this.dpToPx(12.0F));
      arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
      arrowParams.addRule(RelativeLayout.ALIGN_TOP, this.thumbnail.getId());
      textContainer.addView(arrow, arrowParams);
      this.nameView = ViewFactory.createText(context, "", -13421773, 16, true, this.dpToPx(16.0F));
      this.nameView.setSingleLine(true);
      this.nameView.setEllipsize(TextUtils.TruncateAt.END);
      this.nameView.setGravity(Gravity.LEFT);
      RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-1, -2);
      // The name ends 7dp before the arrow and is cut to one line with an ellipsis, so long titles
      // never run into the arrow.
      nameParams.addRule(RelativeLayout.LEFT_OF, arrow.getId());
      nameParams.rightMargin = this.dpToPx(7.0F);
      nameParams.topMargin = this.dpToPx(5.0F);
      nameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      textContainer.addView(this.nameView, nameParams);
      this.descView = ViewFactory.createText(context, "", Color.parseColor("#444444"), this.dpToPx(11.0F));
      RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(-1, -2);
      this.descView.setSingleLine(true);
      this.descView.setEllipsize(TextUtils.TruncateAt.END);
      this.descView.setGravity(Gravity.LEFT);
      descParams.bottomMargin = this.dpToPx(5.0F);
      // The description shares the name's left and right edges and sits at the bottom of the
      // block, so the name fills the top and the description the bottom of the 54dp height.
      descParams.addRule(RelativeLayout.ALIGN_RIGHT, this.nameView.getId());
      descParams.addRule(RelativeLayout.ALIGN_LEFT, this.nameView.getId());
      descParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      textContainer.addView(this.descView, descParams);
      this.actionButton = ViewFactory.createText(
              context, LocaleStrings.launch, Color.parseColor("#21B986"), this.dpToPx(15.0F));
      this.actionButton.setBackgroundDrawable(
              DrawableFactory.roundRectShape(Color.parseColor("#F3F4F8"), 0.0F, (float)this.dpToPx(8.0F), 0.0F, (float)this.dpToPx(8.0F)));
      RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, -2);
      buttonParams.topMargin = this.dpToPx(20.0F);
      this.actionButton.setGravity(Gravity.CENTER);
      this.actionButton.setPadding(0, this.dpToPx(8.0F), 0, this.dpToPx(8.0F));
      // The button sits 20dp below the thumbnail across the full card width; its 8dp top and
      // bottom padding adds to the height of its touch area.
      buttonParams.addRule(RelativeLayout.BELOW, this.thumbnail.getId());
      content.addView(this.actionButton, buttonParams);
   }

   public final void setData(ArticleDetail data) {
      // The call is ignored for null data or before initData has built the views; the description
      // line shows termsCondition.
      if (data != null && this.thumbnail != null) {
         this.currentData = data;
         ImageLoader.getInstance().loadImage(this.thumbnail, data.coverImage);
         this.nameView.setText(data.title);
         this.descView.setText(data.termsCondition);
      }
   }

   @Override
   protected final void initListeners(Context context) {
   }
}
