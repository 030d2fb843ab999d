/*
 * Builds the account card shown in the floating menu. It has an avatar-and-name header with a
 * switch-account button, the membership card, a three-column strip for balance, points and savings
 * card, and a debug entry. The constructor lays out every view, wires all click targets to this
 * class and calls refresh(). refresh() copies the current UserInfo and Account values into the
 * views and can be called again whenever they change. onClick routes taps either to the
 * FloatMenuView callback or to handlePayAction, which opens a payment page.
 */
package com.sdk.core.ui.floatview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.DebugActivity;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.javaCodeUi.ItemMyVipInfoTabJavaCode;
import com.c3733.sdk.core.javaCodeUi.MyUserCardJavaCode;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.DurationFormatter;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support2.WrapContentLayoutParams;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.widget.AlwaysFocusedTextView;
import com.sdk.core.roundcorner.RoundImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ThrottledLinearLayout, whose onClick this class overrides to handle every click listener
 * it registers on itself.
 */
@SuppressLint("ResourceAsColor")
public final class FloatUserCardView extends ThrottledLinearLayout {

    /**
     * The menu that owns this card. It is package-visible because UserCardConfirmListener reaches
     * it through the owner to call dismissAndReload().
     */
    FloatMenuView callback;
    /**
     * Small icon after the user name. It starts GONE, and only showAvatar() loads an image into it
     * or clears it.
     */
    ImageView headIconView;
    private RelativeLayout headerLayout;
    private RoundImageView avatarView;
    /**
     * Avatar frame overlay that fills the whole avatar region. refresh() shows it only when
     * UserInfo has a non-blank avatarPendant.
     */
    private ImageView avatarMaskView;

    //切换账号按钮
    private TextView helpButton;
    private TextView userNameView;
    private TextView companyView;
    private MyUserCardJavaCode userCard;

    /**
     * 第一部分 我的钱
     */
    private TextView balanceView;
    private TextView topUpButton;

    /**
     * 第二部分
     */
    private TextView pointsView;
    private TextView cardButton;

    /**
     * 第三部分
     */
    private RelativeLayout savingsCardLayout;
    //"省钱卡"文字视图与剩余天数视图的容器
    private RelativeLayout savingsInfoLayout;
    private TextView savingsBalanceView;
    private ImageView emptyImageView;

    private TextView debugButton;

    /**
     * Views must be built in this order. helpButton and mAvatarRegion get their ids before infoLp
     * refers to them, and refresh() runs last because it reads nearly every field assigned here.
     */
    public FloatUserCardView(Context context, FloatMenuView fView) {
        super(context);
        callback = fView;

        // Sets -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT) height as AbsListView parameters, so
        // the card can be placed inside a list view.
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        setPadding(0, scaleTo750(30), 0, 0);
        setOrientation(LinearLayout.VERTICAL);
        setClipChildren(false);

        headerLayout = new RelativeLayout(context);
        headerLayout.setPadding(scaleTo750(24), 0, scaleTo750(26), 0);
        LayoutParams topLayLp = new LayoutParams(-1, -2);
        addView(headerLayout, topLayLp);
        FrameLayout mAvatarRegion = new FrameLayout(context);
        // The id is required because RelativeLayout rules such as RIGHT_OF can only point at views
        // that have ids.
        mAvatarRegion.setId(mAvatarRegion.hashCode());
        RelativeLayout.LayoutParams avatarRegionLp = new RelativeLayout.LayoutParams(scaleTo750(126), scaleTo750(126));
        avatarRegionLp.addRule(RelativeLayout.CENTER_VERTICAL);
        headerLayout.addView(mAvatarRegion, avatarRegionLp);
        //显示头像图的View
        avatarView = new RoundImageView(context);
        avatarView.setId(avatarView.hashCode());
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setBackgroundColor(Color.WHITE);
        // The avatar is 102 units square inside a 126-unit region, which leaves a 12-unit ring on
        // each side for the frame overlay.
        FrameLayout.LayoutParams avatarLp = new FrameLayout.LayoutParams(scaleTo750(102), scaleTo750(102));
        avatarLp.gravity = Gravity.CENTER;
        mAvatarRegion.addView(avatarView, avatarLp);

        //头像框
        avatarMaskView = ViewFactory.createImageView(context);
        FrameLayout.LayoutParams maskLp = new FrameLayout.LayoutParams(-1, -1);
        maskLp.gravity = Gravity.CENTER;
        mAvatarRegion.addView(avatarMaskView, maskLp);
        avatarMaskView.setVisibility(GONE);

        //切换账号
        helpButton = ViewFactory.createRoundButton(context, 0xff3cd279, 0xff3cd279, Color.WHITE, scaleTo750(27), LocaleStrings.switchAccount, scaleTo750(22));
        // Needs an id so the name block can be constrained LEFT_OF this button.
        helpButton.setId(helpButton.hashCode());
        helpButton.setPadding(scaleTo750(16), 0, scaleTo750(16), 0);
        RelativeLayout.LayoutParams helpLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, scaleTo750(46));
        helpLp.addRule(RelativeLayout.CENTER_VERTICAL);
        helpLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerLayout.addView(helpButton, helpLp);

        LinearLayout mNameRegion = new LinearLayout(context);
        mNameRegion.setOrientation(LinearLayout.VERTICAL);
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        nameLayout.setGravity(Gravity.CENTER_VERTICAL);
        nameLayout.setPadding(0, 0, scaleTo750(4), scaleTo750(10));
        userNameView = ViewFactory.createTextView(context, "UserName", 0xff191b1f, Gravity.LEFT, true, scaleTo750(32));
        userNameView.setSingleLine();
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        userNameView.setPadding(scaleTo750(16), 0, scaleTo750(4), 0);
        nameLayout.addView(userNameView);

        headIconView = ViewFactory.createImageView(context);
        headIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(scaleTo750(44), scaleTo750(44));
        nameLayout.addView(headIconView, iconParams);
        headIconView.setVisibility(GONE);

        mNameRegion.addView(nameLayout);

        companyView = ViewFactory.createTextView(context, "", 0xff8d8d8d, scaleTo750(22));
        companyView.setSingleLine();
        companyView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams subTitleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, -2);
        companyView.setPadding(scaleTo750(16), 0, 0, 0);
        mNameRegion.addView(companyView, subTitleLp);

        // The name block is stretched between the avatar region and the switch button, so long
        // names and account labels are cut off with an ellipsis rather than overlapping either
        // one.
        RelativeLayout.LayoutParams infoLp = new RelativeLayout.LayoutParams(-1, -2);
        infoLp.addRule(RelativeLayout.RIGHT_OF, mAvatarRegion.getId());
        infoLp.addRule(RelativeLayout.LEFT_OF, helpButton.getId());
        infoLp.addRule(RelativeLayout.CENTER_VERTICAL);
        headerLayout.addView(mNameRegion, infoLp);

        LinearLayout.LayoutParams parentLp = new LinearLayout.LayoutParams(-1, scaleTo750(326));
        userCard = new MyUserCardJavaCode(context);
        addView(userCard, parentLp);
        // The buy button shares this class's onClick, which matches it by identity against
        // userCard.buyButton.
        userCard.buyButton.setOnClickListener(this);// 立即开通

        AlwaysFocusedTextView svipZheKouTv = userCard.svipZheKouTv;
        int startColor = 0xffff6b8b;
        int endColor = 0xffff487e;
        int[] gradientColors = {startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);

        float TopLeftRadius = SignInReward.scaleToScreen(36);// 左上角
        float TopRightRadius = SignInReward.scaleToScreen(36);// 右上角
        float BottomRightRadius = SignInReward.scaleToScreen(36);// 右下角
        // 设置圆角半径，左下角不圆
        gradientDrawable.setCornerRadii(new float[]{TopLeftRadius, TopLeftRadius, TopRightRadius, TopRightRadius, BottomRightRadius, BottomRightRadius, 0.0F, 0.0F});// 从左上角顺时针开始
        // 设置描边
        gradientDrawable.setStroke(SignInReward.scaleToScreen(2), Color.WHITE);
        // The badge is styled here, but refresh() decides whether it is shown, based on
        // svipZhekouTxt.
        svipZheKouTv.setBackgroundDrawable(gradientDrawable);

        LinearLayout balanceLayout = new LinearLayout(context);
        balanceLayout.setOrientation(LinearLayout.HORIZONTAL);
        balanceLayout.setGravity(Gravity.CENTER_VERTICAL);
        balanceLayout.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, scaleTo750(12)));
        // White rounded strip, 186 units high, holding three equal columns divided by 2×62
        // separators.
        LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(-1, scaleTo750(186));
        boxLp.topMargin = scaleTo750(28);
        boxLp.leftMargin = scaleTo750(24);
        boxLp.rightMargin = scaleTo750(24);
        addView(balanceLayout, boxLp);

        LinearLayout gameCoinInnerLay = new LinearLayout(context);
        gameCoinInnerLay.setOrientation(LinearLayout.VERTICAL);
        gameCoinInnerLay.setGravity(Gravity.CENTER);
        // Width 0 with weight 1, used on all three columns, splits the width left after the two
        // dividers equally among them.
        LinearLayout.LayoutParams ggLp = new LinearLayout.LayoutParams(0, -1);
        ggLp.weight = 1;
        balanceLayout.addView(gameCoinInnerLay, ggLp);
        balanceView = ViewFactory.createTextView(context, "0", 0xff191b1f, true, scaleTo750(32));
        balanceView.setSingleLine();
        balanceView.setEllipsize(TextUtils.TruncateAt.END);
        gameCoinInnerLay.addView(balanceView, new LinearLayout.LayoutParams(-2, -2));
        TextView hsMsgView = ViewFactory.createTextView(context, LocaleStrings.platformCoin, 0xff93999f, scaleTo750(22));
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(-2, -2);
        msgLp.topMargin = scaleTo750(2);
        gameCoinInnerLay.addView(hsMsgView, msgLp);
        topUpButton = ViewFactory.createTextView(context, LocaleStrings.goRecharge, 0xff2bbe88, false, scaleTo750(20));
        topUpButton.setBackgroundDrawable(DrawableFactory.solidRounded(0xffecfbf4, scaleTo750(19)));
        topUpButton.setPadding(scaleTo750(16), 0, scaleTo750(16), 0);
        topUpButton.setGravity(Gravity.CENTER);
        // The same Drawable object is also set on cardButton, so these 12×12 bounds apply to both
        // arrows.
        Drawable arrowImage = ResourceLoader.getDrawable("ic_my_top_up_arrow");
        arrowImage.setBounds(0, 0, SignInReward.scaleToScreen(12), SignInReward.scaleToScreen(12));
        topUpButton.setCompoundDrawables(null, null, arrowImage, null);
        topUpButton.setCompoundDrawablePadding(scaleTo750(2));
        LinearLayout.LayoutParams topUpLp = new LinearLayout.LayoutParams(-2, scaleTo750(38));
        topUpLp.topMargin = scaleTo750(12);
        gameCoinInnerLay.addView(topUpButton, topUpLp);

        View sview = new View(context);
        sview.setBackgroundColor(0xfff7f8fa);
        LinearLayout.LayoutParams lv1Lp = new LinearLayout.LayoutParams(scaleTo750(2), scaleTo750(62));
        balanceLayout.addView(sview, lv1Lp);

        LinearLayout pointsLayout = new LinearLayout(context);//中间可兑换内容
        pointsLayout.setOrientation(LinearLayout.VERTICAL);
        pointsLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams ptLp = new LinearLayout.LayoutParams(0, -1);
        ptLp.weight = 1;
        balanceLayout.addView(pointsLayout, ptLp);
        pointsView = ViewFactory.createTextView(context, "0", 0xff191b1f, true, scaleTo750(32));
        pointsView.setSingleLine();
        pointsView.setEllipsize(TextUtils.TruncateAt.END);
        pointsLayout.addView(pointsView, new LinearLayout.LayoutParams(-2, -2));
        TextView ptMsgView = ViewFactory.createTextView(context, LocaleStrings.coin, 0xff93999f, scaleTo750(22));
        LinearLayout.LayoutParams pMsgLp = new LinearLayout.LayoutParams(-2, -2);
        pMsgLp.topMargin = scaleTo750(2);
        pointsLayout.addView(ptMsgView, pMsgLp);
        cardButton = ViewFactory.createTextView(context, LocaleStrings.earnCoins, 0xff2bbe88, false, scaleTo750(20));
        cardButton.setBackgroundDrawable(DrawableFactory.solidRounded(0xffecfbf4, scaleTo750(19)));
        cardButton.setPadding(scaleTo750(16), 0, scaleTo750(16), 0);
        cardButton.setGravity(Gravity.CENTER);
        cardButton.setCompoundDrawables(null, null, arrowImage, null);
        cardButton.setCompoundDrawablePadding(scaleTo750(2));
        LinearLayout.LayoutParams PointLp = new LinearLayout.LayoutParams(-2, scaleTo750(38));
        PointLp.topMargin = scaleTo750(12);
        pointsLayout.addView(cardButton, PointLp);

        View view1 = new View(context);
        view1.setBackgroundColor(0xfff7f8fa);
        LinearLayout.LayoutParams SLp = new LinearLayout.LayoutParams(scaleTo750(2), scaleTo750(62));
        balanceLayout.addView(view1, SLp);

        // Third column. The whole area is the click target for buying a savings card, and it shows
        // either savingsInfoLayout or emptyImageView, as refresh() chooses.
        savingsCardLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams cacheLp = new LinearLayout.LayoutParams(0, -1);
        cacheLp.weight = 1;
        balanceLayout.addView(savingsCardLayout, cacheLp);

        savingsInfoLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams savingsInfoLayoutLp = new RelativeLayout.LayoutParams(-2, -2);
        savingsInfoLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        savingsInfoLayoutLp.rightMargin = scaleTo750(20);
        savingsCardLayout.addView(savingsInfoLayout, savingsInfoLayoutLp);

        ImageView savingsCardImageView = ViewFactory.createImageView(context, "ic_my_sqk_bg");
        savingsCardImageView.setId(savingsCardImageView.hashCode());
        RelativeLayout.LayoutParams cacheMoneyLayoutLp = new RelativeLayout.LayoutParams(scaleTo750(96), scaleTo750(94));
        cacheMoneyLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cacheMoneyLayoutLp.rightMargin = scaleTo750(20);
        savingsInfoLayout.addView(savingsCardImageView, cacheMoneyLayoutLp);

        TextView textView1 = ViewFactory.createTextView(context, LocaleStrings.saveMoneyCard, 0xff191b1f, true, scaleTo750(32));
        textView1.setId(textView1.hashCode());
        RelativeLayout.LayoutParams LParams1 = new RelativeLayout.LayoutParams(-2, -2);
        LParams1.addRule(RelativeLayout.ALIGN_TOP, savingsCardImageView.getId());
        LParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LParams1.topMargin = scaleTo750(10);
        savingsInfoLayout.addView(textView1, LParams1);

        // Shows the remaining-days text with "0" until refresh() replaces it with sqkDayText.
        savingsBalanceView = ViewFactory.createTextView(context, String.format(LocaleStrings.daysRemaining, "0"), 0xff93999f, scaleTo750(24));
        savingsBalanceView.setSingleLine();
        savingsBalanceView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams savingsBalanceViewLp = new RelativeLayout.LayoutParams(-2, -2);
        savingsBalanceViewLp.addRule(RelativeLayout.ALIGN_BOTTOM, savingsCardImageView.getId());
        savingsBalanceViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        savingsBalanceViewLp.bottomMargin = scaleTo750(6);
        savingsBalanceViewLp.leftMargin = scaleTo750(10);
        savingsBalanceViewLp.rightMargin = scaleTo750(10);
        savingsInfoLayout.addView(savingsBalanceView, savingsBalanceViewLp);

        // Placeholder image for users without a savings card. Its picture comes from sqkIcon in
        // refresh().
        emptyImageView = ViewFactory.createImageView(context);
        RelativeLayout.LayoutParams emptyImageViewLParams = new RelativeLayout.LayoutParams(scaleTo750(160), scaleTo750(114));
        emptyImageViewLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        savingsCardLayout.addView(emptyImageView, emptyImageViewLParams);

        debugButton = ViewFactory.createTextView(context, "调试面板", Color.RED, Gravity.CENTER_VERTICAL, false, scaleTo750(30));
        // Hidden at first. refresh() shows it only when UserInfo.isOfficial is true.
        debugButton.setVisibility(GONE);
        debugButton.setBackgroundDrawable(DrawableFactory.roundedWithOptionalStroke(0, scaleTo750(5), scaleTo750(2), Color.RED));
        debugButton.setPadding(scaleTo750(26), 0, scaleTo750(23), 0);
        Drawable arrowImage2 = ResourceLoader.getDrawable("arrow_right_orange");
        arrowImage2.setBounds(0, 0, scaleTo750(16), scaleTo750(30));
        debugButton.setCompoundDrawables(null, null, arrowImage2, null);
        LinearLayout.LayoutParams dbLp = new LinearLayout.LayoutParams(-1, scaleTo750(90));
        dbLp.setMargins(scaleTo750(24), scaleTo750(28), scaleTo750(24), 0);
        addView(debugButton, dbLp);

        // Every tap target points at this view, so onClick must tell them apart by reference.
        avatarView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        debugButton.setOnClickListener(this);
        savingsCardLayout.setOnClickListener(this);
        topUpButton.setOnClickListener(this);
        cardButton.setOnClickListener(this);

        refresh();
    }


    /**
     * Opens a payment page. When cloud mode is enabled and this is not the cloud box, LaunchRouter
     * opens path with payChannel. Otherwise the landscape flag is refreshed first, and path opens
     * through openWebPage in landscape or showUrl in portrait, with payChannel not passed on.
     * closeFloatWindow is not read.
     */
    private void handlePayAction(String path, boolean closeFloatWindow, final String payChannel) {
        if (PrefsStore.getInstance().isCloudEnabled() && !CloudBoxManager.getInstance().isCloudBox()) {
            LaunchRouter.openActionUrl(getContext(), path, payChannel);
        } else {
            updateLandscape();
            if (landscape) {
                callback.openWebPage(path, "");
            } else {
                callback.showUrl(path, "");
            }
        }
    }


    /**
     * These hooks have nothing to do, because the constructor itself builds the views and attaches
     * the listeners.
     */
    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Context context) {
    }

    /**
     * Rebuilds the membership benefits row from a JSON array, one tab for each element, with
     * title, subtitle and icon read through optString. Missing keys therefore produce empty text.
     */
    public final void renderVipList(JSONArray res) {
        if (userCard != null) {
            // Clearing the row first keeps repeated calls from stacking old tabs next to new ones.
            userCard.llVipInfo.removeAllViews();
            for (int i = 0; i < res.length(); i++) {
                try {
                    // If an element is not a JSON object, getJSONObject throws and the exception
                    // is rethrown unchecked. The tabs added before that element stay in the row.
                    JSONObject _ref = res.getJSONObject(i);
                    ItemMyVipInfoTabJavaCode itemMyVipInfoTab = new ItemMyVipInfoTabJavaCode(getContext());
                    LinearLayout llVipInfo = userCard.llVipInfo;
                    WrapContentLayoutParams itemLp = new WrapContentLayoutParams();
                    itemLp.weight = 1.0F;
                    // Width 0 with weight 1 shares the row equally. Three entries each get one
                    // third.
                    itemLp.width = 0;
                    llVipInfo.addView(itemMyVipInfoTab, itemLp);
                    itemMyVipInfoTab.title.setText(_ref.optString("title"));//会员福利标题
                    itemMyVipInfoTab.desc.setText(_ref.optString("subtitle"));//会员福利内容
                    ImageLoader.getInstance().loadImage(itemMyVipInfoTab.icon, _ref.optString("icon"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Loads the icon next to the name from point's "icon_url", passing a LoadVisibilityCallback
     * bound to this view. A null point or an empty URL hides the icon and clears its drawable.
     */
    public final void showAvatar(JSONObject point) {
        if (headIconView != null) {
            if (point != null && !TextUtils.isEmpty(point.optString("icon_url"))) {
                ImageLoader.getInstance().loadImageWithCallback(headIconView, point.optString("icon_url"), new LoadVisibilityCallback(this));
            } else {
                headIconView.setVisibility(GONE);
                headIconView.setImageDrawable(null);
            }
        }
    }

    /**
     * Copies the UserInfo singleton and the Account returned by CoreApi into the views. It can run
     * repeatedly because every branch sets both the shown and the hidden state.
     */
    public final void refresh() {
        final UserInfo info = UserInfo.getInstance();
        debugButton.setVisibility(info.isOfficial ? View.VISIBLE : View.GONE);
        // A blank avatar falls back to the bundled float_icon bitmap, and the white background is
        // cleared. Otherwise float_icon serves as both placeholder and error image while the
        // remote avatar loads.
        if (StringUtils.isBlank(info.avatar)) {
            avatarView.setImageBitmap(ResourceLoader.getBitmap("float_icon"));
            avatarView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ImageLoader.getInstance().loadImageWithPlaceholder(avatarView, info.avatar, ResourceLoader.getDrawable("float_icon"), ResourceLoader.getDrawable("float_icon"), null);
        }
        // New avatar params are built on every call, so the gravity chosen below replaces whatever
        // an earlier call set.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(scaleTo750(102), scaleTo750(102));
        if (StringUtils.isBlank(info.avatarPendant)) {// No avatar frame
            avatarMaskView.setVisibility(GONE);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // Both text views get the same left padding, 0 without a frame or 16 with one. Their
            // other three sides are read from userNameView.
            userNameView.setPadding(0, userNameView.getPaddingTop(), userNameView.getPaddingRight(), userNameView.getPaddingBottom());
            companyView.setPadding(0, userNameView.getPaddingTop(), userNameView.getPaddingRight(), userNameView.getPaddingBottom());
        } else {
            avatarMaskView.setVisibility(VISIBLE);
            ImageLoader.getInstance().loadImageWithCallback(avatarMaskView, info.avatarPendant, null);
            lp.gravity = Gravity.CENTER;
            userNameView.setPadding(scaleTo750(16), userNameView.getPaddingTop(), userNameView.getPaddingRight(), userNameView.getPaddingBottom());
            companyView.setPadding(scaleTo750(16), userNameView.getPaddingTop(), userNameView.getPaddingRight(), userNameView.getPaddingBottom());
        }
        avatarView.setLayoutParams(lp);
        userNameView.setText(info.nickname);

        Account model = CoreApi.getUserInfo();
        if (model != null) {
            AccountSwitchInfo userInfoModel = model.gameInfo;
            if (userInfoModel != null) {
                String mAccountName = userInfoModel.accountName;
                String color = "#2BBE88";
                // Every occurrence of "xh_" is removed from the account name before it is shown.
                // For example, "xh_abc" becomes "abc".
                if (!TextUtils.isEmpty(mAccountName) && mAccountName.contains("xh_")) {
                    try {
                        mAccountName = mAccountName.replace("xh_", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Builds the HTML "label：name" with the name colored #2BBE88, the same green
                    // as the top-up button text. A failure is only logged, and the previous text
                    // stays.
                    companyView.setText(Html.fromHtml(userInfoModel.label + "：<font color=" + color + ">" + mAccountName + "</font>"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Members see the pay label and an expiry line made from "｜", svipTime formatted with
        // DurationFormatter.PATTERN, and the expired suffix. Non-members see the enable label, and
        // the time view is hidden and cleared.
        if (UserInfo.getInstance().isSvip) {
            userCard.btnText.setText(LocaleStrings.payNow);//立即支付
            userCard.time.setVisibility(VISIBLE);
            userCard.time.setText("｜" + DurationFormatter.format(UserInfo.getInstance().svipTime, DurationFormatter.PATTERN) + LocaleStrings.expired);//到期
        } else {
            userCard.btnText.setText(LocaleStrings.enableNow);//立即开通
            userCard.time.setVisibility(GONE);
            userCard.time.setText("");
        }
        if (TextUtils.isEmpty(UserInfo.getInstance().svipZhekouTxt)) {
            userCard.svipZheKouTv.setVisibility(GONE);
        } else {
            userCard.svipZheKouTv.setText(UserInfo.getInstance().svipZhekouTxt);
            userCard.svipZheKouTv.setVisibility(VISIBLE);
        }
        balanceView.setText(info.ptb);
        pointsView.setText(info.gold);
        // The empty-state image is loaded on every refresh, even when it stays hidden below.
        ImageLoader.getInstance().loadImage(emptyImageView, UserInfo.getInstance().sqkIcon);
        savingsBalanceView.setText(UserInfo.getInstance().sqkDayText);
        // A non-empty sqkDayText means the user has a savings card. The title and days text are
        // then shown in place of the placeholder image, and the two views are never both visible.
        if (!TextUtils.isEmpty(UserInfo.getInstance().sqkDayText)) {
            // 有省钱卡剩余时间
            emptyImageView.setVisibility(View.GONE);
            savingsInfoLayout.setVisibility(View.VISIBLE);
        } else {
            savingsInfoLayout.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    public final void onClick(final View v) {
        if (v == avatarView || v == userNameView) {
            callback.showPopupPanel();
        } else {
            if (v == helpButton) {
                // The logout confirmation has confirm and cancel choices. Only confirm does
                // anything, calling dismissAndReload through UserCardConfirmListener.
                new ConfirmDialog(getContext()).showConfirmWithCancel(LocaleStrings.confirmLogout, LocaleStrings.logoutPartGameNote,
                        LocaleStrings.exit, LocaleStrings.cancel, new UserCardConfirmListener(this));
            } else if (v == topUpButton) {
                handlePayAction(PayChannels.getPtbUrl(), true, "PlatformCoin");
            } else if (v == debugButton) {
                LaunchRouter.startProxyActivity(getContext(), DebugActivity.class);
            } else if (v == userCard.buyButton) {//svip开通
                handlePayAction(PayChannels.getVipUrl(), true, "Svip");
            } else if (v == savingsCardLayout) {//省钱卡购买
                handlePayAction(PayChannels.getSqkUrl(), true, "SavingsCard");
            } else if (v == cardButton) {
                // The earn-coins button only asks the menu to close and opens no page.
                callback.requestClose();
            }
        }
    }

}
