/*
 * Paged list of ArticleDetail records under a title bar with a back arrow, shown inside a
 * ViewStack host. Loading goes through loadPage, which calls ApiClient.getOnHookList with a
 * PageResponseCallback; that callback fills records and advances pageIndex. Pull-to-refresh
 * (ReloadListener) resets to page 1, and load-more (PageLoadListener) requests the current
 * pageIndex. showRecord pushes a single reused DetailPageView. The package-private fields exist so
 * those callback classes can read and change them.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.model.ArticleDetail;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.adapter.ToolListAdapter;
import com.c3733.sdk.core.widget.GiftListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页记录列表，点击记录打开详情页
 */
@SuppressLint("ResourceAsColor")
public final class RecordListView extends ScaledRelativeLayout {

    /**
     * Next page to request. It starts at 1 and is incremented by PageResponseCallback after each
     * non-empty page.
     */
    int               pageIndex;
    GiftListView      listView;
    List<ArticleDetail> records;
    ToolListAdapter   adapter;
    private ImageView        backButton;
    private final ViewStack host;
    private       DetailPageView detailPopup;

    public RecordListView(Context context, ViewStack host) {
        super(context);
        pageIndex = 1;
        this.host = host;
    }

    /**
     * Asynchronous. The callback carries page so it can tell a refresh (page 1) from a load-more.
     */
    void loadPage(final int page) {
        ApiClient.getOnHookList(page, new PageResponseCallback(this, page));
    }

    @Override protected final void initViews() {
        // backButton is created in initData, so this needs initData to have run first.
        backButton.setOnClickListener(this);
    }

    @Override protected final void initData(Context context) {
        setBackgroundColor(Color.WHITE);
        {
            RelativeLayout layout = new RelativeLayout(context);
            // The hashCode-based id lets the list be placed BELOW the header.
            layout.setId(layout.hashCode());
            layout.setBackgroundColor(Color.WHITE);
            addView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(92)));
            TextView titleView = ViewFactory.createTextView(context,
                    LocaleStrings.assistant, Color.BLACK,
                    Gravity.CENTER, true,
                    getPixelWith750(32));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addView(titleView, lParams);
            }
            backButton = ViewFactory.createImageView(context, "arrow_left_black");
            backButton.setPadding(getPixelWith750(28), getPixelWith750(27),
                    getPixelWith750(28), getPixelWith750(27));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        getPixelWith750(77), getPixelWith750(92));
                layout.addView(backButton, lParams);
            }
            View borderView = new View(context);
            borderView.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(1));
                lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.addView(borderView, lParams);
            }

            listView = new GiftListView(context);
            listView.initList();
            {
                // 20dp dividers plus padding, with clipToPadding off, let items scroll into the
                // padded edges instead of being cut off at them.
                listView.getListView().setDividerHeight(dpToPx(20));
                listView.getListView().setClipToPadding(false);
                listView.getListView().setPadding(
                        dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));
                // records is the same list the adapter reads, so the page callback changes it in
                // place and then calls notifyDataSetChanged.
                records = new ArrayList<>();
                adapter = new ToolListAdapter(context, this, records);
                listView.setAdapter(adapter);
                listView.setOnLoadMoreListener(new PageLoadListener(this));
                listView.setOnRefreshListener(new ReloadListener(this));
            }

            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                lParams.addRule(RelativeLayout.BELOW, layout.getId());
                addView(listView, lParams);
            }
        }


    }

    @Override protected final void initListeners(Context context) {
        // Restarts from page 1, discarding any counter left from earlier loads.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override public final void onClick(View v) {
        if (v == backButton) {
            host.goBack();
        }
    }

    @Override protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops the loading indicator whenever the window becomes visible again. listView is
        // null-checked in case this runs before initData builds it.
        if (VISIBLE == visibility && listView != null) {
            listView.finishLoading();
        }
    }

    public final void showRecord(ArticleDetail record) {
        // Ignores a missing host or record. One DetailPageView is created lazily and reused, with
        // its data replaced on each call. The push animates upward over this view's current
        // height.
        if (host == null || null == record) {return;}

        if (null == detailPopup) {
            detailPopup = new DetailPageView(getContext(), host);
        }
        detailPopup.setData(record);
        host.push(detailPopup, null,
                StringUtils.slideUpAnimation(this.getHeight()));
    }
}
