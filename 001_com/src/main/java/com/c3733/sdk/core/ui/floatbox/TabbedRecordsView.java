/*
 * Shows a news list with four selectable tabs, each bound to its own item list and
 * NewsListAdapter. Selecting a tab swaps the adapter on the shared GiftListView. Requests go
 * through ApiClient.getGameNewsList with pageSize 20 and one page counter shared by all tabs, and
 * ListLoadCallback receives each result. The layout puts a horizontally scrolling tab row, hidden
 * at first, above the list, with a SignBannerView footer pinned to the bottom. The scroll position
 * is kept across detach and reattach.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.ui.floatbox.adapter.NewsListAdapter;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.c3733.sdk.core.ui.gift2.SignBannerView;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class TabbedRecordsView extends ScaledRelativeLayout implements View.OnClickListener {
    private FloatPageListener host;
    private Context viewContext;
    private int pageSize = 20;
    GiftListView listView;
    SignBannerView headerView;
    SignBannerView footer;
    View tabScroller;
    TextView firstTab;
    TextView secondTab;
    TextView thirdTab;
    TextView fourthTab;
    List<NewsItem> firstItems;
    List<NewsItem> secondItems;
    List<NewsItem> thirdItems;
    List<NewsItem> fourthItems;
    NewsListAdapter firstAdapter;
    NewsListAdapter secondAdapter;
    NewsListAdapter thirdAdapter;
    NewsListAdapter fourthAdapter;
    /**
     * Next page to request, shared by all four tabs rather than kept per tab.
     */
    int page = 1;
    private int scrollIndex;
    private int scrollOffset;

    public TabbedRecordsView(Context context, FloatPageListener host) {
        super(context);
        this.viewContext = context;
        this.host = host;

        firstItems = new ArrayList<>();
        secondItems = new ArrayList<>();
        thirdItems = new ArrayList<>();
        fourthItems = new ArrayList<>();

        firstAdapter = new NewsListAdapter(context, host, firstItems);
        secondAdapter = new NewsListAdapter(context, host, secondItems);
        thirdAdapter = new NewsListAdapter(context, host, thirdItems);
        fourthAdapter = new NewsListAdapter(context, host, fourthItems);
        // selectTab touches all four tabs and listView, so they must already exist when the
        // constructor body runs. The first tab starts selected.
        selectTab(firstTab, firstAdapter);

        listView.setBackgroundColor(0xfff7f8fa);
        // Vertical padding with clipToPadding off lets rows scroll through the padded area instead
        // of being cut at it.
        listView.getListView().setPadding(0,getPixelWith750(20),0, getPixelWith750(20));
        listView.getListView().setClipToPadding(false);
        listView.setOnRefreshListener(new TabbedRefreshCallback(this));
        listView.setOnLoadMoreListener(new TabbedLoadMoreCallback(this));

        page = 1;
        loadPage(page);
    }

    // builds a selectable tab with a rounded background and adds it to the parent row
    TextView createTab(String title, LinearLayout parent) {
        TextView tab = ViewFactory.createTextView(getContext(), title, 0xff93999f, getPixelWith750(24));
        // Selected tabs get green text and all others grey. The empty state array comes last
        // because a ColorStateList uses the first entry that matches.
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]},
                new int[]{0xff1cce94, 0xff93999f}));
        StateListDrawable background = new StateListDrawable();
        // The selected state is drawn with 0xffe4fcf0, a getPixelWith750(12) radius and a 1 dp
        // value. The empty state array below is the fallback for unselected tabs.
        background.addState(new int[]{android.R.attr.state_selected},
                DrawableFactory.roundedWithOptionalStroke(0xffe4fcf0, (float) getPixelWith750(12), SignInReward.dpToPx(1.0F),
                        0xffe4fcf0));
        background.addState(new int[0], DrawableFactory.roundedSolid(Color.WHITE, (float) getPixelWith750(12)));
        tab.setBackgroundDrawable(background);
        tab.setGravity(Gravity.CENTER);
        // At least five ems wide, so short titles still give tabs of similar width; the right
        // margin spaces them within the row.
        tab.setMinEms(5);
        tab.setSelected(false);
        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getPixelWith750(52));
        tabParam.setMargins(0, 0, getPixelWith750(20), 0);
        parent.addView(tab, tabParam);
        return tab;
    }

    void loadPage(int page) {
        // The request ignores which tab is selected: every tab shares this call and the page
        // counter, and ListLoadCallback gets the page number.
        ApiClient.getGameNewsList(page, pageSize, 1, new ListLoadCallback(this, page));
    }

    private void selectTab(TextView tab, NewsListAdapter adapter) {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
        fourthTab.setSelected(false);
        // Clearing all four first leaves exactly one tab selected.
        tab.setSelected(true);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inverts the flag: visible true calls updateBanners(false), which refreshes the footer and
     * adds the header.
     */
    static void setHeaderVisible(TabbedRecordsView view, boolean visible) {
        view.updateBanners(!visible);
    }

    /**
     * When hidden, the footer goes GONE and the header is left alone. Otherwise the footer's
     * refreshVisibility decides, and headerView, if set, is added as a list header on every such
     * call.
     */
    void updateBanners(boolean hidden) {
        if (footer != null) {
            if (!hidden) {
                footer.refreshVisibility();
            } else {
                footer.setVisibility(View.GONE);
            }
        }
        if (headerView != null && !hidden) {
            listView.addHeaderView(headerView);
        }
    }

    @Override
    protected final void initViews() {
        firstTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
    }

    @Override
    protected final void initData(Context context) {
        setBackgroundColor(Color.WHITE);

        HorizontalScrollView scroller = new HorizontalScrollView(getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the tab row to full width when it is narrower than the scroller.
        scroller.setFillViewport(true);
        scroller.addView(DeviceInfoCollector.buildVertical(getContext(), new HeaderViewFactory(this)));
        tabScroller = scroller;

        // Ids from hashCode let the RelativeLayout rules below refer to tabScroller and footer.
        tabScroller.setId(tabScroller.hashCode());
        tabScroller.setVisibility(View.GONE);
        LayoutParams tabParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(tabScroller,tabParam);

        footer = new SignBannerView(context);
        footer.setId(footer.hashCode());
        LayoutParams footerParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        footerParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footer.setPadding(0,0,0, getPixelWith750(30));
        footer.setBackgroundColor(0xfff7f8fa);
        addView(footer,footerParam);

        listView = new GiftListView(context);
        listView.setup();
        listView.setId(listView.hashCode());
        listView.setClipToPadding(false);
        LayoutParams listParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list fills the space between the tab row and the footer, so both ids must be set
        // before these rules are built.
        listParam.addRule(RelativeLayout.BELOW,tabScroller.getId());
        listParam.addRule(RelativeLayout.ABOVE,footer.getId());
        addView(listView,listParam);
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listView != null) {
            listView.restoreScrollPosition(scrollIndex, scrollOffset);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == firstTab) {
            selectTab(firstTab, firstAdapter);
        } else if (v == secondTab) {
            selectTab(secondTab, secondAdapter);
        } else if (v == thirdTab) {
            selectTab(thirdTab, thirdAdapter);
        } else if (v == fourthTab) {
            selectTab(fourthTab, fourthAdapter);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listView != null) {
            scrollIndex = listView.getFirstVisibleIndex();
            View v = listView.getChildAt(0);
            // The offset is 0 when the list has no children.
            scrollOffset = v != null ? v.getTop() : 0;
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            if (listView != null) {
                // Ends any refresh state when the window becomes visible again.
                listView.finishRefresh();
            }
        }
    }

}
