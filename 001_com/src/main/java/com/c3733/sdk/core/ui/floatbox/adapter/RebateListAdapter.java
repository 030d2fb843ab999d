package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.widget.EmptyDataView;

import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.ui.floatbox.RebateItemView;

import java.util.List;

/**
 * Rebate rows as RebateItemView; their button presses go to the callback with the row.
 */
public final class RebateListAdapter extends BaseAdapter {
    private boolean empty;
    private final Context context;
    private final List<AuthUrls> items;
    private final BiConsumer<Integer, AuthUrls> callback;

    public RebateListAdapter(Context context, List<AuthUrls> items, BiConsumer<Integer, AuthUrls> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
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
        RebateItemView row = convertView instanceof RebateItemView ? (RebateItemView) convertView : new RebateItemView(context);
        row.bind(items.get(position), callback);
        return row;
    }
}
