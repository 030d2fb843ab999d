package com.c3733.sdk.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;
import com.c3733.sdk.core.support.v4.e.PullRefreshLayout;

/**
 * Paged list: pulling down calls the refresh listener ({@link OnPullRefreshListener}, for page 1),
 * scrolling to the end calls the load-more listener ({@link ActionCallback}, for the next page). The
 * page reports back with finishRefresh, setNoMoreData(false) (more may follow), showNoMore (end
 * reached) or showEmpty (nothing at all).
 */
public class GiftListView extends PullRefreshLayout implements AbsListView.OnScrollListener {

    /** getMode: the last load was a refresh (page 1). */
    public static final int MODE_REFRESH = 1;
    /** getMode: the last load asked for the next page. */
    public static final int MODE_LOAD_MORE = 2;

    private final ListView listView;
    private final TextView footerText;
    private ListAdapter adapter;
    private OnPullRefreshListener refreshListener;
    private ActionCallback loadMoreListener;
    private boolean loadingMore;
    private boolean noMore;
    private int mode = MODE_REFRESH;

    public GiftListView(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setId(listView.hashCode());
        listView.setOnScrollListener(this);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerText = new TextView(context);
        footerText.setTextColor(0xFF999999);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(24));
        footerText.setGravity(Gravity.CENTER);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new LinearLayout.LayoutParams(-1, SignInReward.scaleToScreen(80)));
        listView.addFooterView(footer, null, false);
        addView(listView, new LayoutParams(-1, -1));
        super.setOnRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                mode = MODE_REFRESH;
                noMore = false;
                loadingMore = false;
                updateFooter();
                if (refreshListener != null) refreshListener.onRefresh();
            }
        });
    }

    // ---- setup ----------------------------------------------------------------------------------

    /** Plain list look: no dividers, no selector, no scroll bar. */
    public void init() {
        listView.setDivider(null);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void initList() { init(); }

    public void initStyle() { init(); }

    public void setup() { init(); }

    public void enableRefresh() { setEnabled(true); }

    public ListView getListView() { return listView; }

    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        listView.setAdapter(listAdapter);
    }

    public void setListAdapter(ListAdapter listAdapter) { setAdapter(listAdapter); }

    public void bindAdapter(ListAdapter listAdapter) { setAdapter(listAdapter); }

    // ---- listeners: OnPullRefreshListener refreshes, ActionCallback loads more ------------------

    public void setOnRefreshListener(OnPullRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(ActionCallback listener) { loadMoreListener = listener; }

    public void setRefreshListener(OnPullRefreshListener listener) { setOnRefreshListener(listener); }

    public void setLoadMoreListener(ActionCallback listener) { setOnLoadMoreListener(listener); }

    public void setRefreshCallback(OnPullRefreshListener listener) { setOnRefreshListener(listener); }

    public void setActionCallback(ActionCallback listener) { setOnLoadMoreListener(listener); }

    // ---- headers and footers --------------------------------------------------------------------

    public void addHeader(View view) { listView.addHeaderView(view); }

    public void addHeaderView(View view) { addHeader(view); }

    public void removeHeader(View view) { listView.removeHeaderView(view); }

    public void refreshHeader() {
        if (adapter instanceof BaseAdapter) ((BaseAdapter) adapter).notifyDataSetChanged();
    }

    public void addFooter(View view) { listView.addFooterView(view); }

    public void removeFooter(View view) { listView.removeFooterView(view); }

    /** Footers added by the page, without the list's own loading footer. */
    public int getFooterCount() { return listView.getFooterViewsCount() - 1; }

    // ---- scroll position ------------------------------------------------------------------------

    public int getFirstVisibleIndex() { return listView.getFirstVisiblePosition(); }

    public int getFirstVisibleItem() { return getFirstVisibleIndex(); }

    public int getScrollPosition() { return getFirstVisibleIndex(); }

    public void restoreScrollPosition(int position, int top) { listView.setSelectionFromTop(position, top); }

    public void restoreScroll(int position, int top) { restoreScrollPosition(position, top); }

    public void restorePosition(int position, int top) { restoreScrollPosition(position, top); }

    // ---- state ----------------------------------------------------------------------------------

    public int getMode() { return mode; }

    /** Shows the refreshing spinner for a reload the page started itself. */
    public void refresh() {
        mode = MODE_REFRESH;
        noMore = false;
        setRefreshing(true);
    }

    public void finishRefresh() {
        setRefreshing(false);
        loadingMore = false;
        updateFooter();
    }

    public void finishLoading() { finishRefresh(); }

    public void stopRefreshing() { finishRefresh(); }

    /** A page arrived: more may follow (false), or the end was reached (true). */
    public void setNoMoreData(boolean end) {
        noMore = end;
        finishRefresh();
    }

    public void finishLoadMore(boolean end) { setNoMoreData(end); }

    /** true shows the loading footer; false ends a load-more with more pages possible. */
    public void setLoadingMore(boolean loading) {
        noMore = false;
        loadingMore = loading;
        if (!loading) setRefreshing(false);
        updateFooter();
    }

    /** End of data: the footer says so and load-more stops. */
    public void showNoMore() { setNoMoreData(true); }

    public void showNoMoreData() { showNoMore(); }

    /** Nothing to show: load-more stops and the footer stays hidden (the adapter shows the empty row). */
    public void showEmpty() {
        noMore = true;
        setRefreshing(false);
        loadingMore = false;
        footerText.setVisibility(View.GONE);
    }

    public void showEmptyState() { showEmpty(); }

    public void showEmptyView() { showEmpty(); }

    private void updateFooter() {
        if (loadingMore) {
            footerText.setText(LocaleStrings.loading);
            footerText.setVisibility(View.VISIBLE);
        } else if (noMore) {
            footerText.setText(LocaleStrings.reachedBottom);
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    /** Asks the load-more listener for the next page, unless a load runs or the end was reached. */
    public void loadMore() {
        if (loadingMore || noMore || isRefreshing() || loadMoreListener == null) return;
        mode = MODE_LOAD_MORE;
        setLoadingMore(true);
        loadMoreListener.onAction();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && adapter != null && !adapter.isEmpty()
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
