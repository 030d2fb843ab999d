package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.widget.EmptyDataView;

import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatbox.ItemActionListener;
import com.c3733.sdk.core.ui.floatbox.OrderItemView;
import com.sdk.core.ui.floatview.view.FloatPageListener;

import java.util.List;

/**
 * Activity rows as OrderItemView. The text opens the activity page; the button applies on the
 * activity page, or opens customer service for an activity without an apply type.
 */
public final class NewsListAdapter extends BaseAdapter {
    private boolean empty;
    private final Context context;
    private final FloatPageListener host;
    private final List<NewsItem> items;

    public NewsListAdapter(Context context, FloatPageListener host, List<NewsItem> items) {
        this.context = context;
        this.host = host;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // An empty list shows one EmptyDataView row.
        empty = items == null || items.isEmpty();
        return empty ? 1 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return empty ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (empty) {
            return new EmptyDataView(context);
        }
        OrderItemView row = convertView instanceof OrderItemView ? (OrderItemView) convertView : new OrderItemView(context);
        final NewsItem item = items.get(position);
        row.bindItem(item);
        row.setListener(new ItemActionListener() {
            @Override
            public void onPrimaryAction() {
                if (host == null) return;
                if (item.applyType == null || item.applyType.type == 0)
                    host.openWebPage(PayChannels.getKefuUrl(), LocaleStrings.contactService);
                else
                    host.openWebPage(item.titleUrl, item.applyType.typeStr);
            }

            @Override
            public void onSecondaryAction() {
                if (host != null) host.openWebPage(item.titleUrl, item.title);
            }
        });
        return row;
    }
}
