/*
 * Builds a full-screen detail page for one ArticleDetail: a header with a centered title and a
 * back button, then a scrolling column with the article title, a list fed from its titleInfo
 * entries and a video cover with a play icon. initData creates every child view. It must run
 * before initViews, which attaches click listeners to those views, and before setData, which fills
 * them. setData keeps the item in currentData, which onClick later reads to start video playback.
 * The back button instead asks the ViewStack to clear its stack.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.base.Visible;
import com.sdk.core.floatwindow.round.AspectRatioRoundLayout;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.model.ArticleDetail;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.screenrecord.VideoPlayActivity;
import com.c3733.sdk.core.ui.adapter.ItemListAdapter;
import com.c3733.sdk.core.widget.ExpandedListView;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"ResourceAsColor"})
public final class DetailPageView extends ScaledRelativeLayout implements Visible {
   // Receives clearStack when the back button is tapped; it is set once, in the constructor.
   private final ViewStack listener;
   private ImageView backButton;
   private TextView titleView;
   private ExpandedListView videoList;
   private ItemListAdapter listAdapter;
   private AspectRatioRoundLayout videoContainer;
   private ImageView videoThumbnail;
   // Holds the last item passed to setData. It stays null until then, so a tap on the video cover
   // does nothing.
   private ArticleDetail currentData;

   public DetailPageView(Context context, ViewStack listener) {
      super(context);
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      if (v == this.backButton) {
         this.listener.clearStack();
      } else if (v == this.videoContainer && this.currentData != null) {
         // The video address reaches VideoPlayActivity under the key video_path, and the launch
         // uses the SDK's activity context, not this view's context.
         Map<String, String> extras = new HashMap<>();
         extras.put("video_path", this.currentData.videoUrl);
         LaunchRouter.startProxyActivityWithExtras(
                 GameSDK.defaultSDK().getActivityContext(), VideoPlayActivity.class, extras);
      }

   }

   @Override
   protected final void initViews() {
      // Both views are created in initData, so running this first would dereference null fields.
      this.backButton.setOnClickListener(this);
      this.videoContainer.setOnClickListener(this);
   }

   @Override
   protected final void initData(Context context) {
      this.setBackgroundColor(-1);
      RelativeLayout headerLayout = new RelativeLayout(context);
      // The header needs a view id so the scroll view can be placed with a BELOW rule; its hash
      // code serves as that id.
      headerLayout.setId(headerLayout.hashCode());
      // The header spans the full width (-1 is MATCH_PARENT) and is 92 units tall through
      // getPixelWith750; the back button uses the same height, so it fills the header vertically.
      this.addView(headerLayout, new RelativeLayout.LayoutParams(-1, this.getPixelWith750(92)));
      TextView titleText = ViewFactory.createText(
              context, LocaleStrings.schemeIntro, -16777216, 17, true, this.getPixelWith750(32));
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
      titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      headerLayout.addView(titleText, titleParams);
      this.backButton = ViewFactory.createIcon(context, "arrow_left_black");
      // Padding of 28 and 27 on a 77 by 92 box leaves a 21 by 38 area for the arrow, in
      // getPixelWith750 units before scaling, while the whole box stays tappable.
      this.backButton.setPadding(this.getPixelWith750(28), this.getPixelWith750(27), this.getPixelWith750(28), this.getPixelWith750(27));
      headerLayout.addView(this.backButton, new RelativeLayout.LayoutParams(this.getPixelWith750(77), this.getPixelWith750(92)));
      ScrollView scrollView = new ScrollView(context);
      RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);
      // Because the scroll view sits below the header, the header stays fixed while the content
      // scrolls.
      scrollParams.addRule(RelativeLayout.BELOW, headerLayout.getId());
      this.addView(scrollView, scrollParams);
      scrollView.setVerticalScrollBarEnabled(false);
      LinearLayout contentLayout = new LinearLayout(context);
      contentLayout.setOrientation(LinearLayout.VERTICAL);
      RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -2);
      // The 20dp bottom padding leaves space under whichever child is last visible, the video
      // cover or the list.
      contentLayout.setPadding(0, 0, 0, this.dpToPx(20.0F));
      scrollView.addView(contentLayout, contentParams);
      // The text starts empty; setData puts the article title here.
      this.titleView = ViewFactory.createText(
              context, "", Color.parseColor("#22BA8B"), Gravity.LEFT, true, this.dpToPx(15.0F));
      RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(-1, -2);
      titleViewParams.topMargin = this.dpToPx(20.0F);
      titleViewParams.leftMargin = this.dpToPx(15.0F);
      titleViewParams.rightMargin = this.dpToPx(15.0F);
      contentLayout.addView(this.titleView, titleViewParams);
      this.videoList = new ExpandedListView(context);
      this.videoList.setDividerHeight(0);
      this.videoList.setCacheColorHint(0);
      this.videoList.setSelector(DrawableFactory.solidColor(0));
      this.videoList.setVerticalScrollBarEnabled(false);
      this.videoList.setBackgroundColor(-1);
      // The list sits inside the ScrollView, so on API 21 and later its nested scrolling is turned
      // off and drags go to the outer ScrollView.
      if (Build.VERSION.SDK_INT >= 21) {
         this.videoList.setNestedScrollingEnabled(false);
      }

      // The adapter starts empty; setData replaces its items with the article's titleInfo.
      this.listAdapter = new ItemListAdapter(context);
      this.videoList.setAdapter(this.listAdapter);
      RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -2);
      listParams.leftMargin = this.dpToPx(15.0F);
      listParams.rightMargin = this.dpToPx(15.0F);
      contentLayout.addView(this.videoList, listParams);
      this.videoContainer = new AspectRatioRoundLayout(context);
      this.videoContainer.setBackgroundColor(Color.parseColor("#f4f4f4"));
      this.videoContainer.setAspectRatio(1.78F);
      this.videoContainer.setCornerRadius(this.dpToPx(5.0F));
      RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
      containerParams.topMargin = this.dpToPx(10.0F);
      containerParams.leftMargin = this.dpToPx(26.0F);
      containerParams.rightMargin = this.dpToPx(50.0F);
      contentLayout.addView(this.videoContainer, containerParams);
      // The cover stays hidden until setData sees a non-empty videoUrl, so articles without video
      // show no empty frame.
      this.videoContainer.setVisibility(View.GONE);
      this.videoThumbnail = ViewFactory.createImage(context, 5);
      RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(-1, -1);
      this.videoThumbnail.setAdjustViewBounds(true);
      // The thumbnail fills the container, and the play icon is added after it, so it is drawn on
      // top, centered.
      this.videoContainer.addView(this.videoThumbnail, thumbParams);
      ImageView playIcon = ViewFactory.createIcon(context, "ic_game_script_video_play");
      RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(this.dpToPx(32.0F), this.dpToPx(32.0F));
      playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      this.videoContainer.addView(playIcon, playParams);
   }

   public final void setData(ArticleDetail data) {
      // The call does nothing for a null item or before initData has built the views; a skipped
      // call leaves currentData at its previous value.
      if (data != null && this.titleView != null) {
         this.currentData = data;
         this.titleView.setText(data.title);
         // A null or empty titleInfo hides the list entirely instead of leaving an empty area.
         if (data.titleInfo != null && data.titleInfo.size() != 0) {
            this.listAdapter.setItems(data.titleInfo);
            this.videoList.setVisibility(View.VISIBLE);
         } else {
            this.videoList.setVisibility(View.GONE);
         }

         // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
         // cover, and the cover image is requested only when there is a video.
         if (TextUtils.isEmpty(data.videoUrl)) {
            this.videoContainer.setVisibility(View.GONE);
         } else {
            this.videoContainer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(this.videoThumbnail, data.coverImage);
         }
      }

   }

   @Override
   protected final void initListeners(Context context) {
   }

   // Showing and hiding do no work; the page content changes only through setData.
   @Override
   public final void show() {
   }

   @Override
   public final void hide() {
   }
}
