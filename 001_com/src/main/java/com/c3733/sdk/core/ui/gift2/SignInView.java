/*
 * Sign-in gift page made of a prize header, a paged gift list with pull-to-refresh and load-more,
 * and a footer button whose label and action follow the count of claimable gifts. Every reload
 * goes through loadPage, which uses the loading flag to drop overlapping requests. Each response
 * goes to SignListResponseHandler, which fills items, advances page and calls updateButton. A
 * broadcast receiver, registered while the view is attached, only marks pendingRefresh; the reload
 * itself is posted one second after the window regains focus or becomes visible. The list's scroll
 * position is saved on detach and restored on the next attach.
 */
package com.c3733.sdk.core.ui.gift2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.BaseRelativeLayout;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.c3733.sdk.core.ui.product.list.ProductListAdapter;
import com.c3733.sdk.core.ui.gift.GiftEntryView;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

public final class SignInView extends BaseRelativeLayout<FloatPageListener> {

    /**
     * Next page to request. It starts at 1, and the list response handler increments it only when
     * a page returns at least one card.
     */
    int page = 1;
    /**
     * Claimable count taken from the last response's trueCount. It is set to 0 on failure and
     * decides which footer label updateButton shows.
     */
    int totalCount;
    TextView actionButton;
    GiftListView listView;
    /**
     * True while a list request is in flight. loadPage starts no other request until a response
     * handler clears it.
     */
    boolean loading;
    ProductListAdapter adapter;
    /**
     * Backing list shared with the adapter, so the response handlers change it in place and then
     * notify the adapter.
     */
    List<GiftCard> items;
    FloatPageListener parentView;
    /**
     * Saved in onDetachedFromWindow and handed back to the list on the next attach. Both values
     * are 0 before the first detach.
     */
    private int savedScrollPos;
    private int savedScrollTop;
    private GiftSignView headerView;
    private LinearLayout footerView;
    private SignGiftReceiver receiver;
    /**
     * Set through the broadcast bridge. It is cleared when a delayed reload is posted or when a
     * list response succeeds.
     */
    boolean pendingRefresh = false;

    public SignInView(Context context, FloatPageListener panel) {
        super(context, panel);
    }

    @Override
    protected final void initViews() {
        page = 1;
        // The first load shows the loading dialog.
        loadPage(page, true);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected final void initData(Context context) {
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(-1, scaleTo750(40));
        View headerSpacer = new View(context);
        headerSpacer.setBackgroundDrawable(DrawableFactory.verticalGradient(0xffffffff, 0xfff2f2f2));
        addView(headerSpacer, headerParams);

        listView = new GiftListView(context);
        listView.init();

        // The banner receives parentView as it stands at this point, so the host should already be
        // stored by setData.
        GiftEntryView entryBanner = new GiftEntryView(context, parentView);
        // The hash code serves as the view id so that the list below can be laid out BELOW this
        // banner.
        entryBanner.setId(entryBanner.hashCode());
        addView(entryBanner, new RelativeLayout.LayoutParams(-1, -2));

        // FooterFactory also assigns actionButton, which updateButton relies on.
        footerView = DeviceInfoCollector.buildVertical(getContext(), new FooterFactory(this));
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerParams.bottomMargin = scaleTo750(30);
        addView(footerView, footerParams);

        // Full size, constrained by the BELOW and ABOVE rules, which confines the list between the
        // entry banner and the footer.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
        listParams.addRule(RelativeLayout.BELOW, entryBanner.getId());
        listParams.addRule(RelativeLayout.ABOVE, footerView.getId());
        addView(listView, listParams);

        items = new ArrayList<>();
        adapter = new ProductListAdapter(getContext(), items, new SignTextListener(this));
        adapter.setItemSelectionListener(new SignListListener(this));
        // The header is created and added only once, so a repeated initData does not stack
        // headers. The retry hook and the prize load below are applied every time.
        if (headerView == null) {
            headerView = new GiftSignView(context);
            listView.addHeader(headerView);
        }
        headerView.headerView = new SignRetryListener(this);
        headerView.loadPrizes();
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new SignScrollListener(this));
        listView.setRefreshListener(new SignPullListener(this));
        registerReceiver();
    }

    @Override
    protected final void setData(FloatPageListener... objs) {
        parentView = objs[0];
    }

    /**
     * Shows the dialog if asked, then starts a request for the given page unless one is already
     * running. Callers that want a restart set page to 1 themselves before calling.
     */
    void loadPage(int page, boolean showDialog) {
        if (showDialog) {
            LoadingDialogs.showForCurrentActivity();
        }
        // A call made while a load is running is not queued. It only stops the refresh indicator,
        // so a pull during a load is dropped.
        if (loading) {
            listView.finishRefresh();
        } else {
            loading = true;
            // Prizes are reloaded only for a first-page request, keeping the header in step with a
            // full refresh.
            if (page == 1 && headerView != null) {
                headerView.loadPrizes();
            }
            ApiClient.getCardIndex(page, new SignListResponseHandler(this, page));
        }
    }

    /**
     * Registers only while receiver is null. onDetachedFromWindow clears the field, so the next
     * attach registers a fresh receiver.
     */
    private void registerReceiver() {
        if (receiver == null) {
            receiver = new SignGiftReceiver(new SignRefreshBridge(this));
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.a3733.gamebox.action_SIGN_GIFT_GET_REFRESH");
            CloudMenuItem.registerCloudReceiver(getContext(), receiver, filter);
        }
    }

    /**
     * Switches the footer button between two states. With a positive count it shows the claim-all
     * text wired to SignGiftClickListener; for example, totalCount 3 formats 3 into that text.
     * Otherwise it shows the view-my-gifts label wired to SignEmptyClickListener. It does nothing
     * before the footer button exists.
     */
    public final void updateButton() {
        if (actionButton != null) {
            int count = totalCount + 0;
            if (count > 0) {
                actionButton.setText(String.format(LocaleStrings.claimGiftsOneKey, count));
                actionButton.setOnClickListener(new SignGiftClickListener(this));
            } else {
                actionButton.setText(LocaleStrings.viewMyGifts);
                actionButton.setOnClickListener(new SignEmptyClickListener(this));
            }
        }
    }

    public final void markPendingRefresh() {
        pendingRefresh = true;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restores the position saved on the last detach, which is 0 and 0 on the first
        // attach. The receiver removed on detach is registered again.
        if (listView != null) {
            listView.restoreScroll(savedScrollPos, savedScrollTop);
        }
        registerReceiver();
    }

    @Override
    public final void onClick(View target) {

    }

    @Override
    protected final void onDetachedFromWindow() {
        // Clearing the field is what lets registerReceiver add the receiver again on reattach.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetachedFromWindow();
        if (listView != null) {
            savedScrollPos = listView.getScrollPosition();
            // The first child's top offset lets a partly scrolled row be restored. It is 0 when
            // the list has no children.
            View firstView = listView.getChildAt(0);
            savedScrollTop = firstView != null ? firstView.getTop() : 0;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus and visibility both check and clear pendingRefresh, so only one of them posts the
        // delayed reload for each mark.
        if (hasFocus && pendingRefresh) {
            pendingRefresh = false;
            postDelayed(new DelayedSignReload(this), 1000L);
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // Becoming visible always stops any pull-refresh animation that is still running.
            listView.finishRefresh();
        }
        if (visibility == View.VISIBLE && pendingRefresh) {
            pendingRefresh = false;
            postDelayed(new DelayedSignRefresh(this), 1000L);
        }
    }
}
