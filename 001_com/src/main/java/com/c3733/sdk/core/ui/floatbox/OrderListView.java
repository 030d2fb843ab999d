/*
 * Shows one list of rebate orders, filtered by type, with pull-to-refresh and load-more. After a
 * failed request, a tap-to-retry text replaces the list. Each request goes through
 * ApiClient.getRebateList with this view's type and a page number, and PageLoadCallback fills
 * items, advances page and toggles the two views. The constructor loads page 1 at once; refresh
 * and retry restart from 1, and load-more asks for the current page. The scroll position is saved
 * on detach and restored on reattach.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatbox.adapter.RebateListAdapter;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

public final class OrderListView extends ScaledRelativeLayout implements BackHandler{
    /**
     * Receives (button index, item) from the rows through the adapter; StatusTabsView passes one
     * of its tab callbacks here.
     */
    private final BiConsumer<Integer, AuthUrls> itemCallback;
    List<AuthUrls> items;
    RebateListAdapter adapter;
    GiftListView refreshList;
    TextView emptyView;
    private int type;
    /**
     * Next page to request. Page 1 counts as a refresh, so its result replaces the rows instead of
     * appending.
     */
    int page = 1;
    private int scrollIndex;
    private int scrollOffset;

    public OrderListView(Context context, int type, BiConsumer<Integer, AuthUrls> itemCallback) {
        super(context);
        this.type = type;
        this.itemCallback = itemCallback;

        setBackgroundColor(0xfff2f2f2);

        // Starts GONE; PageLoadCallback.onFailure shows it with the error text.
        emptyView = ViewFactory.createTextView(context, LocaleStrings.clickToRetry, Color.GRAY, getPixelWith750(26));
        emptyView.setVisibility(GONE);
        LayoutParams emptyParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(emptyView,emptyParam);
        emptyView.setOnClickListener(this);

        refreshList = new GiftListView(context);
        refreshList.setup();
        refreshList.setClipToPadding(false);
        items = new ArrayList<>();
        adapter = new RebateListAdapter(getContext(), items, type, this.itemCallback);
        refreshList.setAdapter(adapter);
        refreshList.setOnRefreshListener(new RefreshCallback(this));
        refreshList.setOnLoadMoreListener(new LoadMoreCallback(this));
        LayoutParams refreshParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(refreshList,refreshParam);

        page = 1;
        loadPage(page);
    }

    void loadPage(int page) {
        // The page number doubles as the callback's load type, so only a page-1 result clears the
        // existing rows.
        ApiClient.getRebateList(type, page, new PageLoadCallback(this, page));
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData(Context context) {
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    public final boolean handleBack() {
        return false;
    }

    @Override
    public final boolean isInSpecialPage() {
        return false;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshList != null) {
            refreshList.restoreScrollPosition(scrollIndex, scrollOffset);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == emptyView) {
            // Retrying starts over from page 1, which also drops stale rows once the result
            // arrives.
            emptyView.setVisibility(INVISIBLE);
            page = 1;
            loadPage(page);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshList != null) {
            scrollIndex = refreshList.getFirstVisibleIndex();
            View v = refreshList.getChildAt(0);
            // Records the first visible row and its top offset for onAttachedToWindow to hand
            // back. The offset is 0 when no child exists.
            scrollOffset = v != null ? v.getTop() : 0;
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            if (refreshList != null) {
                // Ends any refresh state when the window becomes visible again.
                refreshList.finishRefresh();
            }
        }
    }
}
