/*
 * Feeds a list view with one ItemView row per ActivityAction, or with a single "no content" row
 * when the list is null or empty. getCount records which case applies in the empty flag, and
 * getView reads that flag, so getView relies on getCount having run for the current data. Recycled
 * views are reused only when they are ItemViews, and every bound row gets the same shared
 * callback.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.ui.card.ItemView;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

public final class AddressListAdapter extends BaseAdapter {
    
    private List<ActivityAction> items;
    
    private Context context;
    
    private Consumer<ActivityAction> callback;
    
    
    /**
     * Set by getCount. When true, the adapter reports one row that shows the empty message instead
     * of an item.
     */
    private boolean empty;
    
    
    public AddressListAdapter(Context context, List<ActivityAction> items, 
    		Consumer<ActivityAction> callback) {
    	this.context = context;
    	this.items = items;
    	this.callback = callback;
    }

    @Override
    public int getCount() {
        // Returning 1 for an empty list keeps one row slot for the message. For example, zero
        // items gives a count of 1, and three items gives 3.
        if (items == null || items.isEmpty()) {
        	empty = true;
        	return 1;
        }
        empty = false;
        return items.size();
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
        if (empty) {
        	// A new EmptyDataView is built on each call, and its message is set here.
        	EmptyDataView emptyDataView = new EmptyDataView(context);
        	emptyDataView.setMessage(LocaleStrings.noContent);
        	return emptyDataView;
        }
    	ItemView itemView;
        // The instanceof check stops an EmptyDataView left over from an earlier empty state from
        // being cast to ItemView.
        if (convertView != null && convertView instanceof ItemView) {
        	itemView = (ItemView) convertView;
        } else {
        	itemView = new ItemView(context);
        	// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the full width and is
        	// only as tall as its content.
        	itemView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        }
        itemView.bind(items.get(position), callback);
        return itemView;
    }

}
