/*
 * Builds the dimmed container where the user picks a record plan or a click plan. It holds a title
 * row, two lines of text, two side-by-side web views playing demo animations, and two image
 * buttons beneath them. Orientation sets the container gravity, the content panel size, the demo
 * row height and which pair of animations loads. The constructor and onConfigurationChanged apply
 * these the same way. The constructor reads orientation from AutoClicker and later changes read it
 * from the new Configuration. No click handling is set here; the two type buttons are exposed
 * through their getters.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.c3733.sdk.core.toolbox.autoclick.ui2.BaseDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.RoundedWebView;

/**
 * PlanSelectView - 计划选择视图
 * 让用户选择录制模式或点击模式
 */
public final class PlanSelectView extends BaseDialog {
    private LinearLayout contentLayout;
    private ImageView titleIcon;
    private ImageView recordTypeButton;
    private ImageView clickTypeButton;
    private LinearLayout planContainer;

    private RoundedWebView recordGifView;
    private RoundedWebView clickGifView;

    /**
     * Portrait height of the content panel in dp, converted with dpToPx wherever it is used.
     */
    private final int baseHeight = 480;

    public PlanSelectView(Context context) {
        super(context);

        boolean isLandscape = AutoClicker.getInstance().isLandscape();

        // Half-transparent black behind the content panel dims the area outside it.
        setBackgroundColor(0x80000000);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 横屏靠左显示，竖屏从底部弹出
        setGravity(isLandscape ? Gravity.LEFT : Gravity.BOTTOM);


        contentLayout = new LinearLayout(context);
        // A clickable panel consumes taps on itself, so they do not fall through to the dimmed
        // container behind it.
        contentLayout.setClickable(true);
        // In landscape the panel is as wide as the screen height and fills the height, forming a
        // side panel; in portrait it fills the width and is baseHeight dp tall.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                isLandscape ? DisplayHelper.getInstance().getScreenHeight() : LayoutParams.MATCH_PARENT, isLandscape ? LayoutParams.MATCH_PARENT : DisplayHelper.getInstance().dpToPx(baseHeight)));
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setBackground(TouchDispatcher.createTopRoundedBackground());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The padding is 25 raw pixels on each side, not converted from dp like the other sizes.
        contentLayout.setPadding(25, 25, 25, 25);
        addView(contentLayout);

        //顶部标题布局
        int titleIconSize = DisplayHelper.getInstance().dpToPx(20);
        RelativeLayout titleLayout = new RelativeLayout(context);
        int titleLayoutHeight = DisplayHelper.getInstance().dpToPx(45);
        titleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, titleLayoutHeight));
        //标题图标
        titleIcon = new ImageView(context);
        titleIcon.setImageDrawable(ImageLoader.loadDrawable("ic_black"));
        RelativeLayout.LayoutParams titleIconLp = new RelativeLayout.LayoutParams(titleIconSize, titleIconSize);
        // The icon is centred vertically at the left edge, while the title is centred in the whole
        // row, so the title's position does not depend on the icon's size.
        titleIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(titleIcon, titleIconLp);
        //标题文本
        TextView titleText = new TextView(context);
        titleText.setText("连点器");
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setTextColor(0xFF191B1F);
        RelativeLayout.LayoutParams titleTextLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(titleText, titleTextLp);
        contentLayout.addView(titleLayout);

        TextView descText = new TextView(context);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        descText.setText("说明：自动点击屏幕，可以实现无限次点击屏幕操作");
        descText.setTextColor(0xFF2BBE88);
        descText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams descTextLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descTextLp.topMargin = DisplayHelper.getInstance().dpToPx(8);
        contentLayout.addView(descText, descTextLp);

        TextView titleText2 = new TextView(context);
        titleText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleText2.setText("请选择方案类型");
        titleText2.setTextColor(0xFF60666C);
        titleText2.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleText2Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleText2Lp.topMargin = DisplayHelper.getInstance().dpToPx(20);
        contentLayout.addView(titleText2, titleText2Lp);

        //模式说明:
        //录制模式gifView
        //点击模式gifView
        planContainer = new LinearLayout(context);
        // 215dp is only a starting height; adjustPlanHeight replaces it right after the container
        // is added.
        LinearLayout.LayoutParams gifLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPx(215));
        gifLp.topMargin = DisplayHelper.getInstance().dpToPx(20);
        gifLp.leftMargin = DisplayHelper.getInstance().dpToPx(8);
        gifLp.rightMargin = DisplayHelper.getInstance().dpToPx(8);
        contentLayout.addView(planContainer, gifLp);
        // This call must follow addView, because adjustPlanHeight edits the params from
        // getLayoutParams, and those exist only once the container has been added with gifLp.
        adjustPlanHeight(isLandscape);
        //录制部分
        recordGifView = new RoundedWebView(context);
        recordGifView.setCornerRadius(DisplayHelper.getInstance().dpToPx(12));
        configureWebView(recordGifView);
        // Zero width with weight 1 on both web views splits the row into equal halves; their inner
        // 8dp margins leave a 16dp gap between them.
        LinearLayout.LayoutParams recordGifLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        recordGifLp.weight = 1;
        recordGifLp.rightMargin = DisplayHelper.getInstance().dpToPx(8);
        planContainer.addView(recordGifView, recordGifLp);
        //点击部分
        clickGifView = new RoundedWebView(context);
        clickGifView.setCornerRadius(DisplayHelper.getInstance().dpToPx(12));
        configureWebView(clickGifView);
        LinearLayout.LayoutParams clickGifLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        clickGifLp.weight = 1;
        clickGifLp.leftMargin = DisplayHelper.getInstance().dpToPx(8);
        planContainer.addView(clickGifView, clickGifLp);

        // Loads the pair of animations for the starting orientation; onConfigurationChanged calls
        // it again on every configuration change, which restarts both loads.
        loadPlanGifs(isLandscape);

        LinearLayout buttonLayout = new LinearLayout(context);
        // The 8dp side margins here and on each button match those of the demo row, so each button
        // lines up under its demo.
        LinearLayout.LayoutParams buttonLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonLayoutLp.topMargin = DisplayHelper.getInstance().dpToPx(25);
        buttonLayoutLp.leftMargin = DisplayHelper.getInstance().dpToPx(8);
        buttonLayoutLp.rightMargin = DisplayHelper.getInstance().dpToPx(8);
        contentLayout.addView(buttonLayout, buttonLayoutLp);
        //录制模式
        recordTypeButton = new ImageView(context);
        // adjustViewBounds lets the view size itself to the drawable's aspect ratio within its
        // half-width slot.
        recordTypeButton.setAdjustViewBounds(true);
        recordTypeButton.setImageDrawable(ImageLoader.loadDrawable("select_plan_type_record_btn"));
        LinearLayout.LayoutParams recordTypeButtonLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        recordTypeButtonLp.weight = 1;
        recordTypeButtonLp.rightMargin = DisplayHelper.getInstance().dpToPx(8);
        buttonLayout.addView(recordTypeButton, recordTypeButtonLp);
        //点击方案
        clickTypeButton = new ImageView(context);
        clickTypeButton.setAdjustViewBounds(true);
        clickTypeButton.setImageDrawable(ImageLoader.loadDrawable("select_plan_type_click_btn"));
        LinearLayout.LayoutParams clickTypeButtonLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        clickTypeButtonLp.weight = 1;
        clickTypeButtonLp.leftMargin = DisplayHelper.getInstance().dpToPx(8);
        buttonLayout.addView(clickTypeButton, clickTypeButtonLp);
    }

    /**
     * Overview mode with a wide viewport zooms each page out to fit the view's width; pinch zoom
     * stays enabled while the on-screen zoom buttons are hidden.
     */
    private static void configureWebView(WebView webView) {
        // 按页面宽度适配显示
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // 启用缩放但隐藏缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    /**
     * Sets the height on the container's existing params in place and does not request layout
     * itself. Nothing is laid out yet in the constructor, and in onConfigurationChanged the later
     * setLayoutParams on contentLayout requests a layout.
     */
    private void adjustPlanHeight(boolean isLandscape) {
        // 根据方向调整方案区域高度
        if (isLandscape) {
            // 横屏模式下主要方案区域高度更小
            planContainer.getLayoutParams().height = DisplayHelper.getInstance().dpToPx(120);
        } else {
            // 竖屏模式 略微大些
            planContainer.getLayoutParams().height = DisplayHelper.getInstance().dpToPx(215);
        }
    }

    public final ImageView getTitleIcon() {
        return titleIcon;
    }

    public final View getClickTypeButton() {
        return clickTypeButton;
    }

    public final View getRecordTypeButton() {
        return recordTypeButton;
    }

    /**
     * Chooses the landscape or portrait pair of animations; recordGifView always gets the record
     * demo and clickGifView the click demo.
     */
    private void loadPlanGifs(boolean isLandscape) {
        if (isLandscape) {
            recordGifView.loadUrl("https://img.example/icon/202506/243fe21c533ba6c9a3517e65c28ba9ce.gif");
            clickGifView.loadUrl("https://img.example/icon/202506/961b47e586bf25eb21c527b28f9cab23.gif");
        } else {
            recordGifView.loadUrl("https://img.example/icon/202506/acf3dac78b7f81c01a9fc25e11e7a8d4.gif");
            clickGifView.loadUrl("https://img.example/icon/202506/f65311dc92db19e8a47b3366fefe7c27.gif");
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape, including undefined, is treated as portrait.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Left gravity docks the side panel at the left edge in landscape; bottom gravity makes it
        // a bottom sheet in portrait.
        setGravity(isLandscape ? Gravity.LEFT : Gravity.BOTTOM);

        // 根据方向重新加载相应的GIF
        loadPlanGifs(isLandscape);

        // 调整方案区域高度
        adjustPlanHeight(isLandscape);

        // Recomputes the panel size with the same rule as the constructor; setLayoutParams also
        // requests a new layout, which picks up the demo height set just above.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                isLandscape ? DisplayHelper.getInstance().getScreenHeight() : LayoutParams.MATCH_PARENT, isLandscape ? LayoutParams.MATCH_PARENT : DisplayHelper.getInstance().dpToPx(baseHeight)));
        invalidate();

    }
}
