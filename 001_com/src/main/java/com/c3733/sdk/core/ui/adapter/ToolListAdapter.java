package com.c3733.sdk.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.model.ArticleDetail;
import com.c3733.sdk.core.ui.speed.ListItemView;
import com.c3733.sdk.core.ui.speed.RecordListView;

import java.util.List;

/** The hang-up schemes of RecordListView (ListItemView rows); the list is shared with the page. */
public final class ToolListAdapter extends BaseAdapter {
    private final Context context;
    private final RecordListView listener;
    private final List<ArticleDetail> records;

    public ToolListAdapter(Context context, RecordListView listener, List<ArticleDetail> records) {
        this.context = context;
        this.listener = listener;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView row = convertView instanceof ListItemView ? (ListItemView) convertView : new ListItemView(context, listener);
        row.setData(records.get(position));
        return row;
    }
}
