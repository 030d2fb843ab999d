/*
 * Shows one type of the user's coupons as a paged list with pull-to-refresh, load-more and a
 * tap-to-retry text. Every request goes through loadPage, which hands ApiClient a
 * CouponListCallback bound to the requested page. That callback fills the shared coupons list,
 * advances page and notifies the adapter. Pull-to-refresh, the broadcast receiver, reload and the
 * retry text all reset page to 1 before loading, while load-more requests page as it stands. The
 * receiver exists only while the view is attached, and the scroll position is saved on detach and
 * restored on attach.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.core.reward.callback.ItemActionCallback;
import com.c3733.sdk.core.ui.coupon.adapter.CouponAdapter;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

//Coupon list view component
// 优惠券列表组件
public final class CouponListView extends ScaledRelativeLayout implements BackHandler {
    /**
     * Passed to every request and to the adapter; it does not change for the view's lifetime.
     */
    private int couponType;

    //Coupon refresh receiver
    private RefreshReceiver receiver;
    GiftListView listView;
    /**
     * Next page to request. It starts at 1 and is advanced by the response callback after each
     * non-empty page.
     */
    int page = 1;
    private ItemActionCallback<Integer, Object> actionCallback;
    //Shown when loading fails; click to retry
    TextView emptyView;
    /**
     * The adapter is built over this same list, so the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    List<Coupon> coupons;
    CouponAdapter adapter;
    /**
     * Saved in onDetachedFromWindow and handed back to the list in onAttachedToWindow.
     */
    private int scrollPosition;
    private int scrollOffset;


    /**
     * Starts loading page 1 at once, so the list fills without any further call.
     */
    public CouponListView(Context context, int couponType, ItemActionCallback<Integer, Object> actionHandler) {
        super(context);
        this.couponType = couponType;
        this.actionCallback = actionHandler;
        setBackgroundColor(0xFFf2f2f2);
        emptyView = ViewFactory.createTextView(context, LocaleStrings.clickToRetry, 0xFF888888, getPixelWith750(26));
        emptyView.setVisibility(GONE);
        addView(emptyView, new RelativeLayout.LayoutParams(-1,-1));
        // Taps on the retry text come back to onClick below.
        emptyView.setOnClickListener(this);

        listView = new GiftListView(context);
        listView.init();
        listView.setClipToPadding(false);
        coupons = new ArrayList<>();
        adapter = new CouponAdapter(getContext(), coupons, this.couponType);
        adapter.setActionCallback(actionCallback); //Coupon click processing
        listView.setListAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener(this));
        // The load-more listener requests page as it stands, which is already the next page after
        // the last successful load.
        listView.setOnLoadMoreListener(new RetryListener(this));
        addView(listView, new RelativeLayout.LayoutParams(-1, -1));

        page = 1;
        loadPage(page);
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

    public final void reload() {
        // Does nothing unless the constructor has built the adapter.
        if (adapter != null) {
            page = 1;
            loadPage(page);
        }
    }

    //http request
    void loadPage(int page) {
        ApiClient.getCouponMine(couponType, page, new CouponListCallback(this, page));
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        String action = CloudMenuItem.getRefreshCouponAction(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        receiver = new RefreshReceiver(this);
        // A new receiver is registered on each attach; onDetachedFromWindow unregisters it and
        // clears the field.
        CloudMenuItem.registerCloudReceiver(getContext(), receiver, filter);
        if (listView != null) {
            listView.restoreScrollPosition(scrollPosition, scrollOffset);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == emptyView) {
            emptyView.setVisibility(INVISIBLE);
            page = 1;
            loadPage(page);
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetachedFromWindow();
        if (listView != null) {
            // Records the first visible item and how far its row top sits from the list top, for
            // example -40 when scrolled 40 pixels into that row, so that attaching again returns
            // to the same spot.
            scrollPosition = listView.getFirstVisibleItem();
            View view = listView.getChildAt(0);
            scrollOffset = (view == null) ? 0 : view.getTop();
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Ends the list's loading state each time the window becomes visible again.
        if (visibility == VISIBLE) {
            listView.finishLoading();
        }
    }

}
