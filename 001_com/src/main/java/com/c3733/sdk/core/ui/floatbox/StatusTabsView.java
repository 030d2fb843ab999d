/*
 * Rebate screen with a title bar, back button, three text tabs with a sliding indicator, and a
 * pager holding three OrderListView pages of types 1, 2 and 3. Tapping a tab passes its tag index
 * to pager.a. The overrides a(int, float) and a_(int) move the indicator and restyle the labels
 * from the position they receive. Actions go to host or dialogHost, whichever is non-null,
 * checking host first. initData creates the widgets that initViews and initListeners use, so it
 * has to run before them.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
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
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.support.v4.d.aa;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.c3733.sdk.core.ui.setup.SetupPage;

@SuppressLint("ResourceAsColor")
public final class StatusTabsView extends ThrottledLinearLayout implements aa {
    /**
     * Each constructor sets one of host and dialogHost; onClick and the tab callbacks read them
     * directly.
     */
    FloatPageListener host;
    SetupPage dialogHost;
    private String[] tabTitles;
    /**
     * Index i holds the tab whose tag is i, matching the page at pages[i].
     */
    TextView[] tabViews;
    View indicator;
    S pager;
    private ImageView backButton;
    private TextView titleView;
    private RelativeLayout tabBar;
    private OrderListView[] pages;
    private OrderListView pendingPage;
    private OrderListView issuedPage;
    private OrderListView rejectedPage;
    private ViewPagerAdapter pagerAdapter;

    /**
     * The 100 ms delay lets the tabs be measured first. Before layout, getWidth() returns 0 and
     * the indicator would land at -scaleTo750(16).
     */
    private void scheduleIndicatorUpdate() {
        indicator.postDelayed(new IndicatorUpdater(this), 100);
    }

    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
        // Uses backButton and pager, so it depends on initData having created them.
        pager.a(this);
    }

    @Override
    public final void a(int position, float positionOffset) {
        int tabW = tabViews[0].getWidth();
        // The indicator is scaleTo750(32) wide, so subtracting half of it centres it under the
        // tab, and positionOffset slides it toward the next tab. Example: tab width 240, position
        // 1, offset 0.5 and scaleTo750(16) = 16 give 120 + 240 + 120 - 16 = 464.
        indicator.setTranslationX(tabW * positionOffset + (tabW * position + tabW / 2 - scaleTo750(16)));
    }

    @TargetApi(21)
    @Override
    protected final void initData(Context context) {
        setBackgroundColor(0xfff5f5f5);
        setOrientation(LinearLayout.VERTICAL);
        RelativeLayout header = new RelativeLayout(getContext());
        titleView = ViewFactory.createStyledTextView(context, LocaleStrings.myRebate, Color.BLACK, Gravity.CENTER, true, scaleTo750(32));
        titleView.setBackgroundColor(0xffffffff);
        header.addView(titleView, -1, scaleTo750(92));
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        header.addView(backButton, scaleTo750(77), scaleTo750(92));
        header.setGravity(Gravity.CENTER_VERTICAL);
        addView(header);

        View split = new View(context);
        split.setId(split.hashCode());
        split.setBackgroundColor(0xffe5e5e5);
        addView(split, new LinearLayout.LayoutParams(-1, scaleTo750(1)));

        tabBar = new RelativeLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(-1, scaleTo750(88));
        addView(tabBar,tabParam);

        // Three titles, one for each page built in initListeners, in the same order.
        tabTitles = new String[]{"待处理", "已发放", "驳回"};
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams tabLayoutParam = new LayoutParams(-1,-1);
        tabBar.addView(tabLayout,tabLayoutParam);
        tabViews = new TextView[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            final TextView tab = new TextView(context);
            // onClick reads this tag back as the pager index.
            tab.setTag(i);
            tab.setTextColor(0xff60666c);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTo750(26));
            tab.setText(tabTitles[i]);
            tab.setOnClickListener(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, -1);
            // Zero width with weight 1 splits the bar into equal thirds. The indicator maths
            // relies on this, since it uses tabViews[0]'s width for every tab.
            param.weight = 1;
            tabViews[i] = tab;
            tabLayout.addView(tab, param);
        }

        indicator = new View(context);
        indicator.setBackgroundColor(0xff3cd279);
        RelativeLayout.LayoutParams indicatorParam = new RelativeLayout.LayoutParams(scaleTo750(32),scaleTo750(8));
        indicatorParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabBar.addView(indicator,indicatorParam);

        pager = new S(context);
        pager.setBackgroundColor(0xffe5e5e5);
        pager.b(4);
        LinearLayout.LayoutParams pagerParam = new LinearLayout.LayoutParams(-1,-1);
        addView(pager,pagerParam);
    }

    @Override
    public final void a_(int position) {
        for (TextView tabView : tabViews) {
            tabView.setTextColor(0xff60666c);
            tabView.getPaint().setFakeBoldText(false);
        }
        tabViews[position].setTextColor(0xff191b1f);
        tabViews[position].getPaint().setFakeBoldText(true);
    }

    @Override
    protected final void initListeners(Context context) {
        pages = new OrderListView[3];
        pendingPage = new OrderListView(context, 1, new PendingTabCallback(this));
        issuedPage = new OrderListView(context, 2, new IssuedTabCallback(this));
        rejectedPage = new OrderListView(context, 3, new RejectedTabCallback(this));
        // This order must match the tabs: pending type 1, issued type 2, rejected type 3.
        pages[0] = pendingPage;
        pages[1] = issuedPage;
        pages[2] = rejectedPage;
        pagerAdapter = new ViewPagerAdapter(pages);
        pager.a(pagerAdapter);
        // Deferred so the first placement of the indicator uses laid-out tab widths.
        scheduleIndicatorUpdate();
    }

    @Override
    public final void onClick(View v) {
        if (v == backButton) {
            if (host != null) {
                host.goBack();
            } else if (dialogHost != null) {
                // Without a float host, back shows the setup menu instead.
                dialogHost.showMenu();
            }
        } else {
            // Only the tabs and backButton get this listener, and each tab carries an Integer tag,
            // so the cast holds.
            int index = (int) v.getTag();
            pager.a(index);
        }
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // Rotation or resizing changes the tab widths, so the indicator is repositioned after the
        // new layout.
        scheduleIndicatorUpdate();
        super.onConfigurationChanged(newConfig);
    }

    public StatusTabsView(Context context, FloatPageListener host) {
        super(context);
        this.host = host;
    }

    public StatusTabsView(Context context, SetupPage setupPage) {
        super(context);
        this.dialogHost = setupPage;
    }
}
