/*
 * A refreshable coupon list page. The constructor builds an empty-state label, a footer and a
 * GiftListView backed by a CouponAdapter over the coupons list, then requests page 0. loadPage
 * sends each request with a CouponPageCallback2, and the loading flag lets only one request run at
 * a time. Several helper objects take this view in their constructors and can use its
 * package-private fields. Attaching registers a CouponReceiver for a refresh action, becoming
 * visible again reloads the current page and refreshes the list, and detaching posts a
 * CouponDetachRunnable.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.coupon.adapter.CouponAdapter;
import com.sdk.core.ui.floatview.view.BackHandler;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

public final class CouponListView2 extends ScaledRelativeLayout implements BackHandler {

	/**
	 * The same host is also handed to CouponDataSource.
	 */
	FloatPageListener host;
	CouponDataSource dataSource;
	CouponReceiver receiver;
	GiftListView listView;
	/**
	 * Set while a page request is in flight. loadPage ignores calls while it is true.
	 */
	boolean loading;
	TextView emptyView;
	/**
	 * The adapter is constructed over this same list object, which starts empty.
	 */
	List<Coupon> coupons;
	CouponAdapter adapter;
	/**
	 * Drives updateCountText: a value above zero shows the claimVouchersOneKey text, and anything
	 * else shows viewMyVouchers.
	 */
	int count;
	/**
	 * The page that visibility changes and empty-view retries reload; it starts at 0.
	 */
	int pageIndex;
	/**
	 * Never assigned in this class; updateCountText does nothing while it is null.
	 */
	TextView countText;
	CouponFooter footer;

	public CouponListView2(Context context, FloatPageListener host, int type) {
		super(context);
		this.loading = false;
		this.host = host;
		setBackgroundColor(0xfff2f2f2);

		// 初始化界面

		this.emptyView = ViewFactory.createLabel(context, LocaleStrings.clickToRetry, 0xff888888, getPixelWith750(26));
		// Starts hidden. Once shown, a tap reaches onClick below, which hides it again and reloads
		// pageIndex.
		this.emptyView.setVisibility(View.GONE);
		LayoutParams emptyLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(emptyView, emptyLp);
		this.emptyView.setOnClickListener(this);

		this.footer = new CouponFooter(getContext());
		DeviceInfoCollector.addItems(footer, new CouponFooterProvider(this));
		// The footer is the list's own footer: CouponPageCallback2 adds it under the coupons (unless
		// hidden) and removes it again, so it is not added to this layout as well (a view has one parent).

		listView = new GiftListView(context);
		listView.initStyle();
		listView.setClipToPadding(false);
		this.dataSource = new CouponDataSource(context, host);
		this.coupons = new ArrayList<>();
		this.adapter = new CouponAdapter(getContext(), coupons);
		// Item actions and adapter results are routed back to this view through wrapper objects
		// that hold it.
		adapter.setOnItemActionListener(new CouponItemClickForwarder(this));
		listView.bindAdapter(adapter);
		adapter.setOnResultListener(new CouponResultListener(this));
		listView.enableRefresh();
		listView.setOnRefreshListener(new CouponRefreshListener(this));
		LayoutParams listLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The list is placed above the footer by id and fills the rest of the layout.
		listLp.addRule(RelativeLayout.ABOVE, footer.getId());
		addView(listView, listLp);

		this.pageIndex = 0;
		// loading is still false here, so this first request always goes out.
		loadPage(0);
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

	public final void updateCountText() {
		if (countText != null) {
			count += 0;
			if (count > 0) {
				countText.setText(String.format(LocaleStrings.claimVouchersOneKey, count));
				// A new listener is created on each call and replaces the one set before.
				countText.setOnClickListener(new CouponRedeemClickListener(this));
			} else {
				countText.setText(LocaleStrings.viewMyVouchers);
				countText.setOnClickListener(new CouponViewMyClickListener(this));
			}
		}
	}

	/**
	 * With no coupons the list shows its empty view.
	 */
	void setHasData(boolean hasData) {
		// A true argument leaves the list as it is.
		if (!hasData) listView.showEmpty();
	}

	void loadPage(int index) {
		// Calls made while a request is in flight are dropped, not queued. Nothing in this class
		// sets loading back to false, so only the request's completion path can reopen the guard.
		if (loading) return;
		loading = true;
		// The callback is told which page index it is answering.
		ApiClient.getCouponSdk(index, new CouponPageCallback2(this, index));
	}

	@Override
	protected final void onDetachedFromWindow() {
		// new Handler() binds to the calling thread's looper, so the runnable runs about 5 ms
		// later on the thread that received the detach, after super has finished.
		Handler handler = new Handler();
		handler.postDelayed(new CouponDetachRunnable(this), 5);
		super.onDetachedFromWindow();
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		String action = CloudMenuItem.getRefreshCouponAction(getContext());
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		// Each attach creates a new receiver and overwrites the field.
		receiver = new CouponReceiver(this);
		CloudMenuItem.registerCloudReceiver(getContext(), receiver, filter);
	}

	@Override
	protected final void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			// This also fires when the window first shows. If the constructor's request is still
			// pending, the guard in loadPage drops this one, but the list refresh still runs.
			loadPage(pageIndex);
			if (listView != null) listView.refresh();
		}
	}

	@Override
	public final void onClick(View v) {
		if (v == emptyView) {
			emptyView.setVisibility(View.INVISIBLE);
			loadPage(pageIndex);
		}
	}
}
