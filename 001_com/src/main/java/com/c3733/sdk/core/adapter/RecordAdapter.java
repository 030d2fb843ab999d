/*
 * Shows account records as RecordItemView rows, each bound with its AccountSwitchInfo and that
 * record's lastLoginTime. Every row shares one LoginListener. The adapter keeps its own list:
 * setItems copies the given entries into it and asks the list to redraw.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.ui.login.LoginListener;
import com.c3733.sdk.core.widget.RecordItemView;

import java.util.ArrayList;
import java.util.List;

public final class RecordAdapter extends BaseAdapter {

    private List<AccountSwitchInfo> items;

    private Context context;

    private LoginListener listener;
    
    
    public RecordAdapter(Context context, LoginListener listener) {
        this.context = context;
        // Starts with its own empty list, so the count is 0 until setItems supplies records.
        items = new ArrayList<AccountSwitchInfo>();
        this.listener = listener;
    }
    
    public void setItems(List<AccountSwitchInfo> items) {
        // An empty input list is ignored, which leaves the previous rows and sends no refresh. A
        // non-empty one replaces them completely. The entries are copied, so later changes to the
        // caller's list are not seen until setItems runs again.
        if (!items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordItemView itemView;
        if (convertView == null) {
            itemView = new RecordItemView(context, listener);
        } else {
            itemView = (RecordItemView) convertView;
        }
        AccountSwitchInfo item = items.get(position);
        // The login time is passed separately from the record, taken from the same entry.
        itemView.bind(item, items.get(position).lastLoginTime);
        return itemView;
    }

}
