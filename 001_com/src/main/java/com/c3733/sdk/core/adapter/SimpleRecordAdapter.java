/*
 * Shows account records as AccountSwitchItemView rows, each bound with only its AccountSwitchInfo
 * and sharing one LoginListener. The adapter owns its list: setItems replaces its contents with a
 * copy of the given entries and refreshes the list view. It starts with zero rows and has no
 * empty-message row.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.ui.login.LoginListener;
import com.c3733.sdk.core.widget.AccountSwitchItemView;

import java.util.ArrayList;
import java.util.List;

public final class SimpleRecordAdapter extends BaseAdapter {

    private List<AccountSwitchInfo> items;
    
    private Context context;
    
    private LoginListener listener;
    
    
    public SimpleRecordAdapter(Context context, LoginListener listener) {
        this.context = context;
        this.listener = listener;
        // Its own list starts empty, so the count is 0 until setItems is called.
        items = new ArrayList<AccountSwitchInfo>();
    }
    
    public void setItems(List<AccountSwitchInfo> items) {
        // Only null input is ignored. An empty list clears all rows and still triggers a refresh.
        if (items != null) {
            this.items.clear();
            // The entries are copied, so later edits to the caller's list are not shown until
            // setItems runs again.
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
        AccountSwitchItemView itemView;
        if (convertView == null) {
            itemView = new AccountSwitchItemView(context, listener);
        } else {
            itemView = (AccountSwitchItemView) convertView;
        }
        AccountSwitchInfo item = items.get(position);
        itemView.bind(item);
        return itemView;
    }

}
