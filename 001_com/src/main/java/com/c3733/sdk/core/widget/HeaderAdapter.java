package com.c3733.sdk.core.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Grid adapter that puts the headers of a {@link HeaderGridView} before the wrapped adapter's
 * items. Each header takes a whole row: its container in the first cell, invisible fillers in the
 * other cells of that row.
 */
final class HeaderAdapter implements ListAdapter {

    private final ArrayList<HeaderEntry> headers;
    private final ListAdapter adapter;
    private final DataSetObservable observable = new DataSetObservable();
    private int columns = 1;

    HeaderAdapter(ArrayList<HeaderEntry> headers, ListAdapter adapter) {
        this.headers = headers;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onInvalidated() {
                    observable.notifyInvalidated();
                }
            });
        }
    }

    public void refresh() {
        observable.notifyChanged();
    }

    public void setColumnCount(int count) {
        if (count >= 1 && count != columns) {
            columns = count;
            refresh();
        }
    }

    private int headerCells() {
        return headers.size() * columns;
    }

    @Override
    public int getCount() {
        return headerCells() + (adapter == null ? 0 : adapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        if (position < headerCells()) {
            return position % columns == 0 ? headers.get(position / columns).data : null;
        }
        return adapter.getItem(position - headerCells());
    }

    @Override
    public long getItemId(int position) {
        int p = position - headerCells();
        return p >= 0 && adapter != null ? adapter.getItemId(p) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headerCells()) {
            HeaderEntry entry = headers.get(position / columns);
            if (position % columns == 0) {
                return entry.container;
            }
            View filler = convertView != null ? convertView : new View(parent.getContext());
            filler.setVisibility(View.INVISIBLE);
            filler.setMinimumHeight(entry.container.getHeight());
            return filler;
        }
        return adapter.getView(position - headerCells(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCells()) {
            return position % columns == 0 ? IGNORE_ITEM_VIEW_TYPE : getViewTypeCount() - 1;
        }
        return adapter.getItemViewType(position - headerCells());
    }

    @Override
    public int getViewTypeCount() {
        return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position < headerCells()) {
            return position % columns == 0 && headers.get(position / columns).selectable;
        }
        return adapter.isEnabled(position - headerCells());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
