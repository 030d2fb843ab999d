/*
 * Adapts a list of exchange items for a list view and reports a single row when the list is null
 * or empty, so that an EmptyDataView stands in for the rows. getCount records in a field whether
 * the list was empty and getView reads that field, so getView relies on getCount having run first
 * for the current data.
 */
package com.c3733.sdk.core.ui.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.ExchangeItem;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

/**
 * 任务列表，无数据时显示空视图
 */

public final class SimpleTaskListAdapter extends BaseAdapter {

    /**
     * Written by getCount and read by getView; true means the only row is the empty placeholder.
     */
    private boolean empty;
    private final Context context;
    private final List<ExchangeItem> items;

    public SimpleTaskListAdapter(Context context, List<ExchangeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        int result;
        // A null list is treated the same as an empty one, giving one row, so the placeholder
        // always has a slot.
        if (items == null || items.isEmpty()) {
            result = 1;
            empty = true;
        } else {
            result = items.size();
            empty = false;
        }
        return result;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View result;
        if (empty) {
            EmptyDataView dataView = new EmptyDataView(context);
            result = dataView;
        } else {
            TaskItemViewBase itemView;
            // A recycled view is reused only when it is already a TaskItemViewBase; null or a
            // recycled EmptyDataView gets a new row view.
            if (convertView == null || !(convertView instanceof TaskItemViewBase)) {
                itemView = new TaskItemViewBase(context, this);
            } else {
                itemView = (TaskItemViewBase) convertView;
            }

            if (i > 0) {
                items.get(i - 1);
            }
            itemView.bind(items.get(i));

            result = itemView;
        }

        return result;
    }
}
