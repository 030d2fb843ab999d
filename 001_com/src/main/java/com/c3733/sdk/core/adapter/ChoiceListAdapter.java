/*
 * Shows SdkInfo entries as ChoiceItemView rows, or a single EmptyDataView row when the list is
 * null or empty. getCount decides between the two cases and stores the result in empty, which
 * getView then reads, so the two methods must run in that order. All rows share one ChoiceListener
 * and the display mode given to the constructor.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.SdkInfo;
import com.c3733.sdk.core.ui.pay.choice.ChoiceItemView;
import com.c3733.sdk.core.ui.pay.choice.ChoiceListener;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

public final class ChoiceListAdapter extends BaseAdapter {
    
    private List<SdkInfo> items;
    
    private Context context;
    
    private ChoiceListener listener;
    
    /**
     * Display mode applied to each ChoiceItemView only when that view is created. Every view this
     * adapter makes gets the same value, so reused views stay consistent.
     */
    private int mode;
    
    /**
     * Written by getCount and read by getView. When true, the one reported row is the empty view.
     */
    private boolean empty;
    
    
    public ChoiceListAdapter(Context context, int mode, 
            List<SdkInfo> items, ChoiceListener listener) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        if (items == null || items.isEmpty()) {
            empty = true;
            return 1;
        } else {
            empty = false;
            return items.size();
        }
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
        View view;
        if (empty) {
        	// This is the single row shown for a null or empty list. No message is set on it here.
        	view = new EmptyDataView(context);
        } else {
	        ChoiceItemView itemView;
	        // A recycled view that is not a ChoiceItemView, such as an earlier empty view, is
	        // replaced with a new one rather than cast.
	        if (convertView == null || !(convertView instanceof ChoiceItemView)) {
	            itemView = new ChoiceItemView(context, listener);
	            itemView.setMode(mode);
	        } else {
	            itemView = (ChoiceItemView) convertView;
	        }
	        itemView.bind(items.get(position));
	        view = itemView;
        }
        return view;
    }

}
