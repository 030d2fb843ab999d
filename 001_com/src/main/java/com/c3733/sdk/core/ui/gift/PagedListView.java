/*
 * Shows the paged list of gift cards, with pick callbacks that go to a GiftPickListener.
 * initListeners loads page 1 with a loading dialog. PagedPageCallback then fills items, advances
 * page and clears needsReload, and the load-more and refresh listeners request further pages or
 * page 1 again. requestReload only sets a flag, and the reload happens the next time the window
 * becomes visible. The scroll position is saved on detach and restored on reattach.
 */
package com.c3733.sdk.core.ui.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.sdk.core.ui.floatview.view.GiftPickListener;
import com.c3733.sdk.core.ui.product.list.ProductListAdapter;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

public final class PagedListView extends ScaledRelativeLayout {
    GiftListView listView;

    List<GiftCard> items;
    ProductListAdapter adapter;

    int page = 1;

    /**
     * Set by requestReload and cleared by any delivered successful response, so a failed reload is
     * tried again on the next visibility change.
     */
    boolean needsReload = false;

    GiftPickListener listener;

    public PagedListView(Context context, GiftPickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only the first load shows the loading dialog; later loads rely on the list's own indicators.
     */
    final void loadPage(int page, boolean showLoading) {
        if (showLoading) {
            LoadingDialogs.showForCurrentActivity();
        }
        ApiClient.getCardIndex(page, new PagedPageCallback(this, page));
    }

    @Override
    protected final void initViews() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initData(Context context) {
        setBackgroundColor(0xFFF2F2F2);

        int height = getPixelWith750(40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // Added before the list, so the list is drawn over this gradient strip at the top.
        View maskView = new View(context);
        maskView.setBackgroundDrawable(DrawableFactory.verticalGradient(0xFFFFFFFF, 0xFFF2F2F2));
        addView(maskView, params);

        listView = new GiftListView(context);
        listView.init();
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(listView, params2);

        items = new ArrayList<>();
        adapter = new ProductListAdapter(getContext(), items, new ItemSelectCallback(this));
        adapter.setItemSelectionListener(new ItemActionListener(this));
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new PagedLoadMoreListener(this));
        listView.setRefreshListener(new PagedRefreshListener(this));
    }

    public final void requestReload() {
        needsReload = true;
    }

    @Override
    protected final void initListeners(Context context) {
        page = 1;
        loadPage(page, true);
    }

    @Override
    public final void onClick(View v) {

    }

    /**
     * The position of the first visible row and its pixel offset, kept across detach and reattach.
     */
    private int scrollPosition;
    private int scrollTop;

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listView != null) {
            listView.restoreScroll(scrollPosition, scrollTop);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (listView != null) {
            scrollPosition = listView.getScrollPosition();
            View topView = listView.getChildAt(0);
            // The top of the first child is the partial scroll within that row, and it is 0 when
            // the list has no children.
            scrollTop = (topView == null ? 0 : topView.getTop());
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            if (needsReload) {
                page = 1;
                // Reloads without the loading dialog and stops any running pull-refresh indicator.
                loadPage(page, false);

                if (listView != null) {
                    listView.finishRefresh();
                }
            }
        }
    }
}
