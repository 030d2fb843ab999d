/*
 * Builds the coupon wallet screen: a title bar with a back arrow, three text tabs with a sliding
 * indicator bar, and a pager holding one CouponListView per tab. initData creates the views,
 * initListeners creates the three list pages and their adapter, and initViews wires the back click
 * and passes this view to tabPager.a. Tab taps send the tab's index to the pager. This class's
 * a(position, offset) moves the indicator, and a_(position) restyles the labels. Coupon clicks
 * from every page go through PageActionCallback to actionListener or openLink.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.adapter.ViewPagerAdapter;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.callback.ItemActionCallback;
import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.support.v4.d.aa;
import com.sdk.core.ui.floatview.view.FloatPageListener;

//Card coupon Bag interface components
// 卡券包界面组件
@SuppressLint("ResourceAsColor")
public final class CouponTabView extends ThrottledLinearLayout implements aa {

    /**
     * Read by PageActionCallback and null when the one-argument constructor is used. Back clicks
     * and coupon clicks check for null, but openLink's non-cloud branch calls it directly, so it
     * must be set before that branch runs.
     */
    FloatPageListener actionListener;
    private ImageView backButton;
    private TextView titleView;
    //RelativeLayout:Tab container
    private RelativeLayout tabContainer; //Tab 容器

    //Indicator under the selected tab
    View indicator;
    S tabPager;
    private ViewPagerAdapter pagerAdapter;

    //TextView:Tab name array
    TextView[] tabViews; //Tab 名称数组
    private String[] tabTitles;
    private CouponListView[] pages;
    /**
     * firstPage and secondPage are package-visible for TabRefreshCallback; thirdPage is reached
     * only through pages.
     */
    CouponListView firstPage;
    CouponListView secondPage;
    private CouponListView thirdPage;

    public CouponTabView(Context context) {
        super(context);
    }

    public CouponTabView(Context context, FloatPageListener actionListener) {
        super(context);
        this.actionListener = actionListener;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected final void initData(Context context) {
        setBackgroundColor(0xFFF5F5F5);
        setOrientation(LinearLayout.VERTICAL);
        //*************************Title section******************************
        // 标题部分
        RelativeLayout toolbar = new RelativeLayout(getContext());
        titleView = ViewFactory.createStyledTextView(context, LocaleStrings.myVouchers, 0xFF000000, Gravity.CENTER, true, scaleTo750(32));
        titleView.setBackgroundColor(0xFFFFFFFF);
        toolbar.addView(titleView, -1, scaleTo750(92));
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        toolbar.addView(backButton, scaleTo750(77), scaleTo750(92));

        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        addView(toolbar);
        //******************************separation line**********************
        //分隔线
        View divider = new View(context);
        divider.setId(divider.hashCode());
        divider.setBackgroundColor(0xFFE5E5E5);
        addView(divider, new LinearLayout.LayoutParams(-1, scaleTo750(1)));

        //***************************Tab tab Pager module*********************
        //Tab tab 部分Pager 模块
        tabContainer = new RelativeLayout(context);
        tabContainer.setBackgroundColor(0xFFffffff);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-1, scaleTo750(88));
        addView(tabContainer, tabParams);

        // This order fixes the tab indices (0 usable, 1 used, 2 expired), and initListeners builds
        // the pages in the same order.
        tabTitles = new String[]{LocaleStrings.usable, LocaleStrings.used, LocaleStrings.expiredLabel};

        LinearLayout tabLine = new LinearLayout(context);
        tabLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1,-1);
        tabContainer.addView(tabLine, linearParams);

        tabViews = new TextView[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            TextView textView = new TextView(context);
            // The tag holds the tab's index, which onClick reads back to pick the page.
            textView.setTag(i);
            textView.setTextColor(0xFF60666C);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTo750(26));
            textView.setText(tabTitles[i]);
            textView.setOnClickListener(this);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -1);
            // Equal weights give every tab the same width, which the indicator math relies on when
            // it uses the first tab's width for all tabs.
            textParams.weight = 1;
            tabViews[i] = textView;
            tabLine.addView(textView, textParams);
        }

        indicator = new View(context);
        indicator.setBackgroundColor(0xFF3CD279);
        // The indicator is scaleTo750(32) wide, so subtracting scaleTo750(16) in the position
        // formulas centres it under a tab.
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(scaleTo750(32), scaleTo750(8));
        indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabContainer.addView(indicator, indicatorLp);
        //*****************************Pager Module**************************
        tabPager = new S(context);
        tabPager.setBackgroundColor(0xFFe5e5e5);
        tabPager.b(4);

        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1, -1);
        addView(tabPager, pagerParams);
    }

    private ItemActionCallback<Integer, Object> createCallback() {
        return new PageActionCallback(this);
    }

    private void scheduleIndicatorUpdate() {
        // getWidth() returns 0 until the tabs are laid out, and an immediate update would put the
        // indicator at -scaleTo750(16); the 100 ms delay postpones reading the width.
        indicator.postDelayed(new IndicatorUpdater(this), 100);
    }

    /**
     * Needs initData to have run, since backButton is created there. If called after initViews, it
     * replaces the goBack handling in onClick.
     */
    public final void setBackClickListener(OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
    }

    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
        tabPager.a(this);
    }

    /**
     * With cloud mode on and no cloud box, the URL goes to LaunchRouter. Otherwise actionListener
     * opens it as a landscape or portrait page whose refresh callback reloads the first two tabs.
     */
    public final void openLink(String url, boolean singleModal, String source) {
        PrefsStore pres = PrefsStore.getInstance();
        if (pres.isCloudEnabled() && !CloudBoxManager.getInstance().isCloudBox()) {
            LaunchRouter.openActionUrl(getContext(), url, source);
        } else {
            TabRefreshCallback refreshCallback = new TabRefreshCallback(this);
            if (landscape) {
                actionListener.showPageLandscape(url, "", refreshCallback);
            } else {
                actionListener.showPagePortrait(url, "", refreshCallback);
            }
        }
    }

    @Override
    protected final void initListeners(Context context) {
        //**************************************Pages**************************************
        pages = new CouponListView[3];
        // Coupon types do not follow tab order: tab 0 loads type 0, tab 1 ("used") loads type 2,
        // and tab 2 ("expired") loads type 1. Each page starts its first request in its own
        // constructor.
        firstPage = new CouponListView(context, 0, createCallback());
        secondPage = new CouponListView(context, 2, createCallback());
        thirdPage = new CouponListView(context, 1, createCallback());

        pages[0] = firstPage;
        pages[1] = secondPage;
        pages[2] = thirdPage;

        pagerAdapter = new ViewPagerAdapter(pages);
        tabPager.a(pagerAdapter);
        // Positions and highlights the starting tab once layout has had time to give the tabs a
        // width.
        scheduleIndicatorUpdate();
    }

    @Override
    public final void onClick(View view) {
        if (view == backButton) {
            if (actionListener != null) {
                actionListener.goBack();
            }
        } else {
            // The tab labels are the only other views with this listener, and each carries an
            // Integer tag, so the cast holds.
            int currentPosition = (Integer) view.getTag();
            tabPager.a(currentPosition);
        }
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // Tab widths change with orientation, so the indicator is placed again after the new
        // layout.
        scheduleIndicatorUpdate();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void a(int position, float positionOffset) {
        int w = tabViews[0].getWidth();
        // Example: with tabs 250 px wide, position 1, offset 0.4 and scaleTo750(16) equal to 16,
        // the indicator moves to 100 + 250 + 125 - 16 = 459 px.
        indicator.setTranslationX(w * positionOffset + (position * w + w / 2 - scaleTo750(16)));
    }

    @Override
    public final void a_(int position) {
        // Every label goes back to grey regular text before the label at position is made dark and
        // bold, so only one tab stays highlighted.
        for (TextView tabView : tabViews) {
            tabView.setTextColor(0xFF60666C);
            tabView.getPaint().setFakeBoldText(false);
        }
        tabViews[position].setTextColor(0xFF191B1F);
        tabViews[position].getPaint().setFakeBoldText(true);
    }

}
