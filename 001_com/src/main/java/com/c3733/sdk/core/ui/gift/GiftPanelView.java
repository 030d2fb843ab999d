package com.c3733.sdk.core.ui.gift;

import android.content.Context;
import android.widget.FrameLayout;

import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.reward.GiftCard;
import com.sdk.core.ui.floatview.view.FloatPageListener;
import com.sdk.core.ui.floatview.view.FloatPanelView;
import com.sdk.core.ui.floatview.view.GiftPickListener;

/**
 * The gift list of the gift page (PagedListView). A tapped card opens its detail page, a link the
 * list hands back (the SVIP page of an SVIP-only gift) opens on the host, and a finished claim asks
 * the page to re-check its bottom banner (result false).
 */
public final class GiftPanelView extends FrameLayout implements GiftPickListener {
    private FloatPageListener pageListener;
    private FloatPanelView panelView;
    private Consumer<Boolean> resultCallback;
    final PagedListView listView;

    public GiftPanelView(Context context, FloatPageListener pageListener) {
        super(context);
        this.pageListener = pageListener;
        listView = new PagedListView(context, this);
        addView(listView, new LayoutParams(-1, -1));
    }

    public GiftPanelView(Context context, FloatPanelView panelView) {
        super(context);
        this.panelView = panelView;
        listView = new PagedListView(context, this);
        addView(listView, new LayoutParams(-1, -1));
    }

    public final void setResultCallback(Consumer<Boolean> callback) {
        this.resultCallback = callback;
    }

    @Override
    public final void onGiftPicked(String code, String title) {
        if (pageListener != null) pageListener.showUrl(code, title);
    }

    @Override
    public final void onGiftSelected(GiftCard card) {
        if (pageListener != null) pageListener.pushDetail(card);
    }

    @Override
    public final void onPickCleared() {
        if (resultCallback != null) resultCallback.accept(false);
    }
}
