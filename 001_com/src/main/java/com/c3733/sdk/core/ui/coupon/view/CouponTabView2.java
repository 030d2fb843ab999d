/*
 * Hosts the coupon list in the floating window: a white header bar with the current game's title
 * and a my-vouchers entry, above a pager holding a single CouponListView2. A tab bar with two
 * titles is built and wired to the pager but kept hidden. The content column is the base entry of
 * a ViewStack inside pageContainer. handleBack and the back key pop whatever was pushed above it,
 * and detaching from the window pops back to that base. Tab clicks and the pager's position
 * callback both go through selectTab, which keeps the tab selection in sync.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.adapter.ViewPagerAdapter;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.ui.base.Visible;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support.v4.d.aa;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.sdk.core.ui.floatview.view.FloatViewPage;
import com.c3733.sdk.core.widget.ToggleScrollView;

@SuppressLint("ResourceAsColor")
public final class CouponTabView2 extends ScaledRelativeLayout implements aa, BackHandler, Visible {
    private final FloatController floatController;
    /**
     * onClick calls it without a null check when the header bar is tapped, so it must be non-null.
     */
    private final FloatPageListener closeListener;
    /**
     * Frame that the ViewStack pushes pages into; it fills this layout.
     */
    private FrameLayout pageContainer;
    private LinearLayout rootLayout;

    /**
     * There are two titles but only one page. selectTab bounds its loop by pageItems, so only the
     * first tab button ever changes selection.
     */
    private String[] tabTitles;
    private CouponListView2[] pageItems;

    private RadioGroup tabGroup;
    private ToggleScrollView couponPager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * The whole bar is clickable, so a tap anywhere on it, not just on the my-vouchers text, opens
     * the user's coupons.
     */
    private RelativeLayout closeBar;
    private ViewStack pageHost;

    public CouponTabView2(Context context, FloatController floatController, FloatPageListener closeListener) {
        super(context);
        this.floatController = floatController;
        this.closeListener = closeListener;

        this.pageContainer = new FrameLayout(getContext());
        // -1 is MATCH_PARENT, and the -2 used below is WRAP_CONTENT.
        addView(this.pageContainer, new RelativeLayout.LayoutParams(-1, -1));

        this.rootLayout = new LinearLayout(getContext());
        setBackgroundColor(0xFFF2F2F2);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.tabTitles = new String[]{LocaleStrings.voucher, LocaleStrings.svipVoucher};
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        tabBar.setGravity(Gravity.CENTER_VERTICAL);
        this.rootLayout.addView(tabBar, new LinearLayout.LayoutParams(-1, -2));

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        this.tabGroup = new RadioGroup(context);
        this.tabGroup.setOrientation(LinearLayout.HORIZONTAL);
        this.tabGroup.setPadding(getPixelWith750(30), getPixelWith750(30), getPixelWith750(30), getPixelWith750(30));

        // Each tab stores its index as an Integer tag, which onClick unboxes to choose the pager
        // page.
        for (int i = 0; i < this.tabTitles.length; i++) {
            String title = this.tabTitles[i];
            LinearLayout group = this.tabGroup;
            // The green text color passed here is replaced by the state list set just below.
            TextView tabBtn = ViewFactory.createTextView(getContext(), title, 0xFF3CD279, getPixelWith750(26));
            
            // 选中与普通状态的文字颜色
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{}
                    },
                    new int[]{
                            0xFFFFFFFF,    // selected
                            0xFF28292C     // normal
                    }
            );
            tabBtn.setTextColor(colorStateList);
            
            // 选中与普通状态的背景
            StateListDrawable stateDrawable = new StateListDrawable();
            // Selected
            stateDrawable.addState(
                    new int[]{android.R.attr.state_selected},
                    DrawableFactory.roundedWithOptionalStroke(
                            0xFF32B869, getPixelWith750(28), SignInReward.dpToPx(1), 0xFF32B869
                    )
            );
            // Normal
            stateDrawable.addState(
                    new int[]{},
                    DrawableFactory.roundedSolid(
                            0xFFF2F3F4, getPixelWith750(28)
                    )
            );
            tabBtn.setBackgroundDrawable(stateDrawable);
            tabBtn.setPadding(getPixelWith750(20), getPixelWith750(10), getPixelWith750(20), getPixelWith750(10));
            // Every tab starts unselected, and the first one is selected after the loop.
            tabBtn.setSelected(false);
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-2, -2);
            tabParams.setMargins(0, 0, getPixelWith750(20), 0);
            tabBtn.setOnClickListener(this);
            tabBtn.setTag(i);
            group.addView(tabBtn, tabParams);
        }
        tabScroll.addView(this.tabGroup);
        LinearLayout.LayoutParams tabParams2 = new LinearLayout.LayoutParams(-1, -2);
        tabParams2.topMargin = getPixelWith750(5);
        tabParams2.bottomMargin = getPixelWith750(5);
        tabBar.addView(tabScroll, tabParams2);
        this.tabGroup.getChildAt(0).setSelected(true);
        // The bar is hidden, so tab selection is still kept in sync but never seen.
        tabBar.setVisibility(View.GONE); // 标签栏不显示

        this.closeBar = new RelativeLayout(context);
        this.closeBar.setBackgroundColor(Color.WHITE);
        this.closeBar.setOnClickListener(this);
        this.rootLayout.addView(this.closeBar, new LinearLayout.LayoutParams(-1, getPixelWith750(80)));

        TextView gameName = ViewFactory.createTextView(context, "", 0xFF121212, Gravity.CENTER, false, getPixelWith750(26));
        gameName.setId(gameName.hashCode());
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        nameParams.leftMargin = getPixelWith750(24);
        this.closeBar.addView(gameName, nameParams);

        TextView myCouponBtn = ViewFactory.createTextView(context, LocaleStrings.myVouchers, 0xFF121212, Gravity.CENTER, false, getPixelWith750(28));
        myCouponBtn.setCompoundDrawablePadding(getPixelWith750(8));

        RelativeLayout.LayoutParams rightFilterParams = new RelativeLayout.LayoutParams(-2, -2);
        rightFilterParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightFilterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightFilterParams.rightMargin = getPixelWith750(24);

        // setCompoundDrawables draws using each drawable's own bounds, so both are sized
        // explicitly: 20 units for the arrow and 32 for the left icon.
        Drawable arrowDrawable = ResourceLoader.loadDrawable("arrow_right_13");
        arrowDrawable.setBounds(0, 0, getPixelWith750(20), getPixelWith750(20));

        Drawable leftDrawable = ResourceLoader.loadDrawable("ic_coupon_left");
        leftDrawable.setBounds(0, 0, getPixelWith750(32), getPixelWith750(32));

        myCouponBtn.setCompoundDrawables(leftDrawable, null, arrowDrawable, null);
        this.closeBar.addView(myCouponBtn, rightFilterParams);

        // Paging is enabled, up to two pages on each side are kept alive, and this view receives
        // the page-change callbacks.
        this.couponPager = new ToggleScrollView(context);
        this.couponPager.setPagingEnabled(true);
        this.couponPager.setOffscreenPageLimit(2);
        this.couponPager.setOnPageChangeListener(this);
        // A height of 0 with weight 1 makes the pager take all the height left under the header
        // bar.
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1, 0);
        pagerParams.weight = 1.0f;
        this.rootLayout.addView(this.couponPager, pagerParams);

        this.pageItems = new CouponListView2[1];
        this.pageItems[0] = new CouponListView2(context, closeListener, 0);
        this.pagerAdapter = new ViewPagerAdapter(this.pageItems);
        this.couponPager.setAdapter(this.pagerAdapter);

        // The content column becomes the first entry of the stack that back handling and detaching
        // pop.
        this.pageHost = new ViewStack(this.pageContainer);
        this.pageHost.push(this.rootLayout);

        // The header shows the game title from the account's gameInfo. If either is null, the
        // label stays empty.
        Account account = CoreApi.getUserInfo();
        if (account != null) {
            AccountSwitchInfo switchInfo = account.gameInfo;
            if (switchInfo != null) {
                gameName.setText(switchInfo.title);
            }
        }
    }

    @Override
    protected final void initData(Context context) {
    }

    @Override
    protected final void initListeners(Context context) {
    }

    /**
     * Marks only the tab at index as selected. Indexes outside the page range leave every updated
     * tab unselected.
     */
    private void selectTab(int index) {
        if (this.pageItems != null && this.pageItems.length > 0) {
            for (int i = 0; i < this.pageItems.length; i++) {
                this.tabGroup.getChildAt(i).setSelected(i == index);
            }
        }
    }

    @Override
    public final void a(int position, float positionOffset) {
    }

    @Override
    public final void a_(int position) {
        selectTab(position);
    }

    private void refreshPage() {
        // Pops the top page, sliding it out over this view's current width while fading in.
        this.pageHost.pop(StringUtils.slideOutAnimation(getWidth()), StringUtils.fadeInAnimation());
    }

    @Override
    public final boolean handleBack() {
        // Returns true only when a page was popped, so a caller can fall back to its own handling
        // otherwise.
        if (this.pageHost.canGoBack()) {
            refreshPage();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isInSpecialPage() {
        // True while the coupon list itself is on top, or when the top is a CouponTabView or a
        // FloatViewPage.
        View peek = this.pageHost.peek();
        if (peek == this.rootLayout || (peek instanceof CouponTabView) || (peek instanceof FloatViewPage)) {
            return true;
        }
        return false;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    protected final void initViews() {
    }

    @Override
    public final void onClick(View view) {
        // Any other clicked view is treated as a tab, so its tag must be an Integer or the cast
        // fails.
        if (view == this.closeBar) {
            this.closeListener.openMyCoupons();
        } else {
            int index = ((Integer) view.getTag()).intValue();
            this.couponPager.setCurrentItem(index);
            selectTab(index);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Returns the stack to its base entry, so a later attach starts on the coupon list.
        if (this.pageHost != null) {
            this.pageHost.popToRoot();
        }
        System.gc();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top FloatViewPage gets the key first. If it does not consume it, one pushed page is
        // popped, and false is returned when there is nothing to pop.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            View peek = this.pageHost.peek();
            if (peek != null && (peek instanceof FloatViewPage) && peek.onKeyDown(keyCode, event)) {
                return true;
            }
            if (this.pageHost.canGoBack()) {
                refreshPage();
                return true;
            }
        }
        return false;
    }
}
