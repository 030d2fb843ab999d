/*
 * Builds a centred, non-cancelable dialog whose content is this layout: a title at the top, a
 * scrollable body, and a bottom bar of two equal-width buttons. The body holds linked intro text
 * and three icon-and-text rows. initData builds the views, initViews wires both buttons to
 * onClick, and initListeners registers an OrientationListener that onDetachedFromWindow removes
 * again. show() creates the AlertDialog once and reuses it afterwards. The close button reports to
 * the stored SimpleCallback before dismissing, while the other button opens a ConsentView over the
 * still-open dialog. Rotation recomputes the landscape flag and resizes through updateSize.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinkTextUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.dialog.BaseAlertDialog;

/**
 * 带说明列表和两个按钮的弹窗内容
 */
public final class FloatPanelDialog extends ScaledRelativeLayout {
    private TextView titleView;
    private Button helpButton, closeButton;
    /**
     * Kept so the very same object can be unregistered on detach; null until initListeners has
     * run.
     */
    private ComponentCallbacks configCallback;
    /**
     * Created on the first show() and reused by every later call.
     */
    private AlertDialog dialog;
    /**
     * Replaced on each show(); invoked only when the close button is tapped, and only if non-null.
     */
    private SimpleCallback listener;
    /** 首次获得焦点时不转发给Activity */
    private boolean firstFocus = true;

    public FloatPanelDialog(Context context) {
        super(context);
    }

    /**
     * 创建信息1项盒子，用于外层可滚动列表
     */
    private View buildMenuItem(Context ctx, String icon, String title, String summary){
        // Row layout: a fixed square icon on the left, then a vertical column with a bold title
        // over a grey summary; the 20-unit top and bottom padding separates consecutive rows in
        // the scroll list.
        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setPadding(0, getPixelWith750(20), 0, getPixelWith750(20));

        ImageView view = ViewFactory.createIcon(ctx, icon);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(getPixelWith750(64), getPixelWith750(64));
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        box.addView(view, iconParams);

        LinearLayout infoLayout = new LinearLayout(ctx);
        infoLayout.setOrientation(LinearLayout.VERTICAL);

        // Local titleView, separate from the field of the same name that holds the dialog's title.
        TextView titleView = ViewFactory.createTextView(ctx, title, Color.BLACK, Gravity.LEFT, true, getPixelWith750(28));
        infoLayout.addView(titleView);

        TextView summaryView = ViewFactory.createTextView(ctx, summary, 0xff909090, Gravity.LEFT, false, getPixelWith750(20));
        LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(-1, -2);
        summaryParams.topMargin = getPixelWith750(10);
        infoLayout.addView(summaryView, summaryParams);

        // Width -1 (MATCH_PARENT) lets the text column take the rest of the row after the icon and
        // its 20-unit left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = getPixelWith750(20);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        box.addView(infoLayout, layoutParams);

        return box;
    }

    /**
     * Landscape gives 800 by 640 and portrait 622 by 1050, the same sizes show() passes to
     * setContentView. It needs existing layout params, which show() supplies through
     * setContentView.
     */
    void updateSize(boolean isLandscape) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = isLandscape ? getPixelWith750(800) : getPixelWith750(622);
        params.height = isLandscape ? getPixelWith750(640) : getPixelWith750(1050);
        requestLayout();
    }

    @Override
    protected final void initViews() {
        closeButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context ctx) {
        // Rounded card holding the title, scroll area and button bar; height -2 (WRAP_CONTENT)
        // lets it follow its content.
        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        relativeLayout.setBackgroundDrawable(DrawableFactory.roundedSolid(-1,  getPixelWith750(24)));
        addView(relativeLayout, relativeLayoutParams);

        titleView = ViewFactory.createTextView(ctx, LocaleStrings.privacyPolicyUpdatePrompt, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32));
        relativeLayout.addView(titleView, -1, getPixelWith750(107));//添加顶部标题

        LinearLayout bottomLinearLayout = new LinearLayout(ctx);
        // An id is needed for the scroll view's ABOVE rule; the view's hash code serves as that
        // id.
        bottomLinearLayout.setId(bottomLinearLayout.hashCode());
        bottomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLinearLayout.setPadding(getPixelWith750(20), getPixelWith750(20),getPixelWith750(20), getPixelWith750(20));
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//按钮的布局
        relativeLayout.addView(bottomLinearLayout, bottomLayoutParams);

        // Both buttons get width 0 and weight 1, so they split the bar's width evenly. Margins of
        // 20/10 on this button and 10/20 on the other make the gap between them 10 + 10 = 20, the
        // same as each outer margin.
        helpButton = ViewFactory.createSecondaryButton(ctx, getPixelWith750(35), LocaleStrings.disagree, SignInReward.scaleToScreen(26));
        LinearLayout.LayoutParams helpParams = new LinearLayout.LayoutParams(0, getPixelWith750(70));
        helpParams.weight = 1;
        helpParams.leftMargin = getPixelWith750(20);
        helpParams.rightMargin =  getPixelWith750(10);
        bottomLinearLayout.addView(helpButton, helpParams);//帮助按钮的布局

        closeButton = ViewFactory.createPrimaryButton(ctx, getPixelWith750(35), LocaleStrings.agree, SignInReward.scaleToScreen(26));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(0,  getPixelWith750(70));
        closeParams.weight = 1;
        closeParams.leftMargin =  getPixelWith750(10);
        closeParams.rightMargin =  getPixelWith750(20);
        bottomLinearLayout.addView(closeButton, closeParams);//关闭按钮的布局

        ScrollView scrollView = new ScrollView(ctx);//滚动布局
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);
        scrollParams.addRule(RelativeLayout.BELOW, titleView.getId());
        // The ABOVE rule keeps the scroll area clear of the bottom button bar.
        scrollParams.addRule(RelativeLayout.ABOVE, bottomLinearLayout.getId());
        relativeLayout.addView(scrollView, scrollParams);

        LinearLayout contentLayout = new LinearLayout(ctx);
        contentLayout.setPadding(getPixelWith750(40),getPixelWith750(0), getPixelWith750(40), getPixelWith750(0));
        contentLayout.setOrientation(LinearLayout.VERTICAL);//滚动的布局
        scrollView.addView(contentLayout, new FrameLayout.LayoutParams(-1, -2));

        TextView headerView = new TextView(ctx);
        headerView.setTextColor(Color.BLACK);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(26));
        headerView.setLineSpacing(0f, 1.2f);
        // The intro format string takes the agreement URL as its first argument and the privacy
        // URL as its second. The result is parsed as HTML before LinkTextUtils applies the link
        // colour and an ActionLinkListener that holds the privacy URL.
        String noticeArgument = PayChannels.getAgreementUrl();
        String linkArgument = PayChannels.getPrivacyUrl();
        String textContent = String.format(LocaleStrings.privacyPolicyIntro, noticeArgument, linkArgument);
        headerView.setText(Html.fromHtml(textContent));  //带链接的说明文字
        LinkTextUtils.applyLinks(headerView, 0xff3cd279, false, new ActionLinkListener(this, linkArgument));
        contentLayout.addView(headerView);

        TextView contentView = new TextView(ctx);
        contentView.setTextColor(0xff757575);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(22));
        contentView.setLineSpacing(0f, 1.2f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = getPixelWith750(30);
        contentLayout.addView(contentView, params);//列表标题
        contentView.setText(LocaleStrings.privacyPermissionIntro);

        // Three fixed rows, each naming an icon resource and a title/summary pair from
        // LocaleStrings.
        View view1 =  buildMenuItem(ctx, "ic_device", LocaleStrings.deviceInfo, LocaleStrings.deviceIdReadNotice);
        contentLayout.addView(view1);     //列表项1

        View view2 =  buildMenuItem(ctx, "ic_mic", LocaleStrings.microphone,  LocaleStrings.voiceAndScreenFeatures);
        contentLayout.addView(view2);     //列表项2

        View view3 =  buildMenuItem(ctx, "ic_store", LocaleStrings.storageSpaceDesc, LocaleStrings.resourceCacheDesc);
        contentLayout.addView(view3);     //列表项3
    }

    public final void show(SimpleCallback listener) {
        // Stores the callback first. The window is configured only when the dialog is first
        // created; later calls just show it again.
        this.listener = listener;

        if (dialog == null) {
            dialog = new BaseAlertDialog(getContext());
            dialog.setCancelable(false);
            dialog.show();
            // setContentView comes after show() so this layout replaces the content the
            // AlertDialog installs when first shown. Its size follows the current landscape flag,
            // with the same numbers as updateSize.
            dialog.setContentView(this, new LinearLayout.LayoutParams(landscape ? getPixelWith750(800) : getPixelWith750(622), landscape ? getPixelWith750(640) : getPixelWith750(1050)));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window work with the soft keyboard;
            // ADJUST_PAN pans the window rather than resizing it when the keyboard opens.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Fullscreen and centred, with the content behind it dimmed to 0.4.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setDimAmount(0.4f);
        }
        else
            dialog.show();
    }

    @Override
    protected final void initListeners(Context ctx) {
        // The listener is kept in configCallback so onDetachedFromWindow can unregister the same
        // object.
        getContext().registerComponentCallbacks(configCallback = new OrientationListener(this));
    }

    /**
     * Sets a fullscreen no-title theme on the Activity; ctx must be an Activity, or the cast
     * throws ClassCastException.
     */
    @Override
    protected final void onPreInit(Context ctx) {
        ((Activity)ctx).setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public final void onClick(View view) {
        // Close notifies the listener, if there is one, then dismisses. The other button leaves
        // the dialog open and shows a new ConsentView on top of it.
        if (view == closeButton) {
            if (listener != null)
                listener.onAction();
            dialog.dismiss();
        }
        else if (view == helpButton)
            new ConsentView(getContext()).show();
    }

    @Override
    protected final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Reads the orientation from SignInReward rather than from config. It stores the result in
        // the inherited landscape flag, which show() also reads, then resizes.
        landscape = SignInReward.isScreenRotated();
        updateSize(landscape);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the callback registered in initListeners so the context stops holding this view.
        if (configCallback != null)
            getContext().unregisterComponentCallbacks(configCallback);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Only focus gains after the first focus event reach the Activity; the first event and
        // every loss of focus are not forwarded. firstFocus is cleared whatever hasFocus was.
        // getContext() must be an Activity for the cast.
        if (!firstFocus && hasFocus)
            ((Activity)getContext()).onWindowFocusChanged(hasFocus);
        firstFocus = false;

        super.onWindowFocusChanged(hasFocus);
    }
}
