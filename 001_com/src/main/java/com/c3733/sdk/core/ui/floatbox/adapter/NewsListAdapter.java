package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.view.View;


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
public final class NewsListAdapter extends EmptyRowAdapter<NewsItem> {
    private final FloatPageListener host;

    public NewsListAdapter(Context context, FloatPageListener host, List<NewsItem> items) {
        super(context, items);
        this.host = host;
    }

    @Override
    final View getRow(final NewsItem item, View convertView) {
        OrderItemView row = convertView instanceof OrderItemView ? (OrderItemView) convertView : new OrderItemView(context);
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
