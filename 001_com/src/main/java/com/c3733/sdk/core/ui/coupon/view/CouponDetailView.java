/*
 * Builds a coupon detail page in code: a title bar with a back arrow, a divider, and a scroll area
 * holding a CouponCard, five label/value rows and an action button. initData builds the whole tree
 * with loading placeholders and keeps references to the value views and the button. showCoupon
 * then writes a Coupon's fields into those views, choosing the validity text and the button state
 * from an integer type code. onClick handles both the back arrow, which calls the listener's
 * close, and the button, which opens a page through LaunchRouter. initViews uses the back arrow
 * that initData creates, so initData has to have run first.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.DurationFormatter;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.TaskItem;
import com.sdk.core.ui.floatview.view.FloatPageListener;

import java.util.Locale;

/**
 * Detail page for one coupon. initData creates every row with placeholder text, and showCoupon
 * later fills them in from a Coupon and a type code.
 */
public final class CouponDetailView extends ThrottledLinearLayout {
    /**
     * Last coupon given to showCoupon. It is set only after the null check, so passing null keeps
     * the previous value.
     */
    private Coupon coupon;

    /**
     * Receives close when the back arrow is tapped. It may be null, and then the tap does nothing.
     */
    private FloatPageListener closeListener;

    /**
     * Shown only for type -1. showCoupon switches its text, enabled state, background and click
     * listener on each call.
     */
    private Button useButton;
    /**
     * Built once in initData and reused by showCoupon: this blue pressed selector is for a coupon
     * not yet taken, and the grey one below is for a taken coupon.
     */
    private Drawable enabledBackground;
    private Drawable disabledBackground;

    private ImageView backButton;

    /**
     * Card at the top of the scroll content. showCoupon fills it through bindHint, passing the
     * same type code it uses for the rows.
     */
    private CouponCard couponCard;

    private TextView nameView;     //优惠券名称
    private TextView priceView;    // 金额
    /**
     * Holds the validity line that showCoupon picks by type code.
     */
    private TextView discountView;   // 有效期

    private TextView accountView; // 可用游戏
    /**
     * Holds the usage condition: the pay-in-game prefix followed by the minimum amount.
     */
    private TextView expiryView;   // 使用条件
    private TextView noteView;   // 使用说明

    /**
     * closeListener may be null. Only the back-arrow branch of onClick reads it.
     */
    public CouponDetailView(Context context, FloatPageListener closeListener) {
        super(context);
        this.closeListener = closeListener;
    }

    /**
     * Gives every label the same minimum width, 100 units on the 750-wide scale, so the value
     * column lines up across all rows.
     */
    private void setLabelMinWidth(TextView label) {
        label.setMinWidth(scaleTo750(100));
    }

    @Override
    protected final void initListeners(Context context) {

    }

    /**
     * Wires only the back arrow here. The action button gets its listener from showCoupon, and
     * only while the coupon can still be claimed.
     */
    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {

        // Used only as the bottom padding of the scroll content.
        int padding10 = dpToPx(10);
        enabledBackground = DrawableFactory.bluePressedSelector(scaleTo750(48));
        // Every state uses the same grey, so pressing the disabled button shows no visual change.
        disabledBackground = DrawableFactory.pressedSelector(0xFFBFBFBF, 0xFFBFBFBF, 0xFFBFBFBF, scaleTo750(48));

        this.setBackgroundColor(0xFFFFFFFF);

        this.setOrientation(LinearLayout.VERTICAL);

        // ---------------- 标题栏 ----------------
        RelativeLayout titleBar = new RelativeLayout(getContext());

// 标题
        TextView top = ViewFactory.createTextView(context, LocaleStrings.voucherDetail, 0xFF000000, Gravity.CENTER, true, scaleTo750(32));
        top.setBackgroundColor(0xFFFFFFFF);
        titleBar.addView(top, ViewGroup.LayoutParams.MATCH_PARENT, scaleTo750(92));

// 返回按钮
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));

        titleBar.addView(backButton, scaleTo750(77), scaleTo750(92));
        this.addView(titleBar);

        // 分割线
        View line = new View(context);
        // Gives the divider an id taken from its hash code; nothing in this class looks the id up.
        line.setId(line.hashCode());
        line.setBackgroundColor(0xFFE5E5E5);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaleTo750(1));
        this.addView(line, lineLp);

        // The scroll view wraps its content height, so rows that do not fit scroll under the fixed
        // title bar and divider.
        ScrollView contentScrollView = new ScrollView(context);
        LinearLayout.LayoutParams svideoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(contentScrollView, svideoLp);


        // 滚动内容容器
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, 0, 0, padding10);

        // FrameLayout params are used because ScrollView is a FrameLayout subclass that takes a
        // single child.
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽填满
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高自适应
        );
        contentScrollView.addView(root, rootLp);

        LinearLayout cardContainer1 = new LinearLayout(context);
        cardContainer1.setOrientation(LinearLayout.VERTICAL);
        cardContainer1.setBackgroundColor(0xFFF2F2F2);
        // Created with a null second argument. Its content arrives later through bindHint in
        // showCoupon.
        couponCard = new CouponCard(context,null);
        LinearLayout.LayoutParams cardContainerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cardContainerLp.bottomMargin = scaleTo750(20);
        cardContainer1.addView(couponCard, cardContainerLp);

        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cardLp.topMargin = scaleTo750(20);

        root.addView(cardContainer1, cardLp);

        // ---------------- 详情各行 ----------------
        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding for the detail rows only, so the card above stays full width.
        main.setPadding(scaleTo750(36), 0, scaleTo750(36), 0);

        LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        root.addView(main, mainLp);

        LinearLayout layoutName = new LinearLayout(context);
        layoutName.setOrientation(LinearLayout.HORIZONTAL);
        layoutName.setPadding(0, scaleTo750(34), 0, 0);
        TextView tvName = ViewFactory.createTextView(context, LocaleStrings.name, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(tvName);
        layoutName.addView(tvName);
        // Each value view starts with the loading placeholder until showCoupon replaces its text.
        nameView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams nameViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        nameViewLp.leftMargin = scaleTo750(28);
        layoutName.addView(nameView, nameViewLp);
        main.addView(layoutName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layoutPrice = new LinearLayout(context);
        layoutPrice.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvAmount = ViewFactory.createTextView(context, LocaleStrings.amount, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(tvAmount);
        layoutPrice.addView(tvAmount);
        priceView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams priceViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        priceViewLp.leftMargin = scaleTo750(28);
        layoutPrice.addView(priceView, priceViewLp);
        LinearLayout.LayoutParams priceLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Rows after the first are spaced by a top margin, while the first row uses top padding
        // instead.
        priceLp.topMargin = scaleTo750(40);
        main.addView(layoutPrice, priceLp);

        LinearLayout layoutDiscount = new LinearLayout(context);
        layoutDiscount.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvDisc = ViewFactory.createTextView(context, LocaleStrings.validPeriod, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(tvDisc);
        layoutDiscount.addView(tvDisc);
        discountView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams discountViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        discountViewLp.leftMargin = scaleTo750(28);
        layoutDiscount.addView(discountView, discountViewLp);
        LinearLayout.LayoutParams discountLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        discountLp.topMargin = scaleTo750(40);
        main.addView(layoutDiscount, discountLp);

        LinearLayout layoutAccount = new LinearLayout(context);
        layoutAccount.setOrientation(LinearLayout.HORIZONTAL);
        TextView taccount = ViewFactory.createTextView(context, LocaleStrings.applicableGame, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(taccount);
        layoutAccount.addView(taccount);
        accountView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams accountViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        accountViewLp.leftMargin = scaleTo750(28);
        layoutAccount.addView(accountView, accountViewLp);
        LinearLayout.LayoutParams accountLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        accountLp.topMargin = scaleTo750(40);
        main.addView(layoutAccount, accountLp);

        LinearLayout layoutExpiry = new LinearLayout(context);
        layoutExpiry.setOrientation(LinearLayout.HORIZONTAL);
        TextView texpiry = ViewFactory.createTextView(context, LocaleStrings.useCondition, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(texpiry);
        layoutExpiry.addView(texpiry);
        expiryView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams expirycViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        expirycViewLp.leftMargin = scaleTo750(28);
        layoutExpiry.addView(expiryView, expirycViewLp);

        LinearLayout.LayoutParams expiryLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The top margin is set after addView but still applies, because the row keeps this same
        // params object and no layout has run yet.
        main.addView(layoutExpiry, expiryLp);
        expiryLp.topMargin = scaleTo750(40);

        LinearLayout layoutNote = new LinearLayout(context);
        layoutNote.setOrientation(LinearLayout.HORIZONTAL);
        TextView tnote = ViewFactory.createTextView(context, LocaleStrings.detail, 0xFF919191, Gravity.LEFT, false, scaleTo750(26));
        setLabelMinWidth(tnote);
        layoutNote.addView(tnote);
        noteView = ViewFactory.createTextView(context, LocaleStrings.loadingInProgress, 0xFF000000, Gravity.LEFT, false, scaleTo750(26));

        LinearLayout.LayoutParams notecViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        notecViewLp.leftMargin = scaleTo750(28);
        layoutNote.addView(noteView, notecViewLp);

        LinearLayout.LayoutParams noteLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        main.addView(layoutNote, noteLp);
        noteLp.topMargin = scaleTo750(40);

        // Starts with the claim label. showCoupon replaces the label and background, and hides the
        // button for any type other than -1.
        useButton = ViewFactory.createButton(context, scaleTo750(32), LocaleStrings.claim);

        LinearLayout.LayoutParams useButtonLp = new LinearLayout.LayoutParams(
                scaleTo750(352),
                scaleTo750(85)
        );
        //控件本身居中
        useButtonLp.gravity = Gravity.CENTER_HORIZONTAL;
        useButtonLp.topMargin = scaleTo750(100);
        main.addView(useButton, useButtonLp);

    }

    @Override
    public final void onClick(View view) {
        // Views are compared by identity. useButton reaches here only while its listener is set,
        // which showCoupon does only for an untaken coupon of type -1.
        if (view == backButton) {
            if (closeListener != null) {
                closeListener.close();
            }
        } else if (view == useButton) {
            // Opens a page through LaunchRouter with code 5007 and the current game id from
            // SdkConfig. The coupon itself is not passed along.
            LaunchRouter.openPageWithExtra(getContext(), 5007, false, "", SdkConfig.getInstance().gameId);
        }
    }

    public final void showCoupon(Coupon coupon, int type) {
        // A null coupon leaves every view and the stored coupon as they were.
        if (coupon == null) {
            return;
        }
        this.coupon = coupon;
        couponCard.bindHint(this.coupon, type);
        nameView.setText(coupon.title);
        //价格
        if (!TextUtils.isEmpty(coupon.money)) {
            if (!TextUtils.isEmpty(coupon.unit)) {
                // Example: money "50" and unit "U" give "50U". The span runs from index 2 to 3, so
                // only the unit is drawn at the smaller 26-unit size.
                SpannableString text = new SpannableString(coupon.money + coupon.unit);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(scaleTo750(26));
                text.setSpan(sizeSpan, coupon.money.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceView.setText(text);
            } else {
                // Without a unit, a ¥ sign is put in front and the span covers only index 0 to 1,
                // which shrinks just that sign.
                SpannableString text = new SpannableString("¥" + coupon.money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(scaleTo750(26));
                text.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceView.setText(text);
            }
        }


        //有效期
        if (type == -1) {
            if (coupon.takeStatus) {
                discountView.setText(coupon.expireTimeText);
            } else {
                discountView.setText(coupon.periodTitle);
            }
        } else if (type == 0) {
            // Locale.CHINA fixes the formatting of the template, whatever the device locale is.
            discountView.setText(String.format(Locale.CHINA, LocaleStrings.validUntil, DurationFormatter.format(coupon.expireTime, DurationFormatter.pattern)));
        } else if (type == 2) {
            discountView.setText(String.format(Locale.CHINA, LocaleStrings.validUntil, DurationFormatter.format(coupon.expireTime, DurationFormatter.pattern)));
        } else if (type == 1) {
            discountView.setText(String.format(Locale.CHINA, LocaleStrings.validUntil, DurationFormatter.format(coupon.expireTime, DurationFormatter.pattern)));
        }
        //可用游戏
        accountView.setText(TaskItem.getAppName(GameSDK.defaultSDK().getContext()));
        //使用说明
        noteView.setText(LocaleStrings.voucherUsageHint);
        //使用条件
        expiryView.setText(LocaleStrings.payInGame+ String.format(Locale.CHINA, LocaleStrings.usableAbove, coupon.reachMoney));

        // Only type -1 shows the button. A taken coupon makes it disabled and grey and removes its
        // listener, so taps cannot reach onClick. An untaken one is enabled and listened to again,
        // since the same view can be reused for another coupon.
        if (type == -1) {
            useButton.setVisibility(View.VISIBLE);
            if (coupon.takeStatus) {
                useButton.setEnabled(false);
                useButton.setText(LocaleStrings.claimed);
                useButton.setBackgroundDrawable(disabledBackground);
                useButton.setOnClickListener(null);
            } else {
                useButton.setEnabled(true);
                useButton.setText(LocaleStrings.goClaim);
                useButton.setBackgroundDrawable(enabledBackground);
                useButton.setOnClickListener(this);
            }
        } else {
            useButton.setVisibility(View.GONE);
        }
    }

}
