package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

/**
 * List adapter whose empty list shows one EmptyDataView row; a subclass makes the row of an item.
 */
abstract class EmptyRowAdapter<T> extends BaseAdapter {
    private boolean empty;
    final Context context;
    final List<T> items;

    EmptyRowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    abstract View getRow(T item, View convertView);

    @Override
    public final int getCount() {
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
        return empty ? new EmptyDataView(context) : getRow(items.get(position), convertView);
    }
}
