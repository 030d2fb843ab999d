/*
 * Lists Account items as SelectableItemView rows with dividers between them. When the list is null
 * or empty, it shows one centered text row holding LocaleStrings.noRecords instead. getCount
 * computes the empty state into a field that getView reads, so getView depends on getCount having
 * run for the current list. Every row shares one SelectListener.
 */
package com.c3733.sdk.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.login.item.SelectListener;
import com.c3733.sdk.core.ui.login.item.SelectableItemView;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class SelectableListAdapter extends BaseAdapter {

    private List<Account> items;
    
    private Context context;
    
    private SelectListener listener;
    
    /**
     * Set on each getCount call. When true, the one reported row is the "no records" message.
     */
    private boolean empty;
    
    
    public SelectableListAdapter(Context context, SelectListener listener,
    		List<Account> items) {
    	this.context = context;
    	this.listener = listener;
    	this.items = items;
    }
    
    @Override
    public int getCount() {
    	empty = items == null || items.isEmpty();
        // For example, a null list reports 1 row and two accounts report 2 rows.
        return empty ? 1 : items.size();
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
    		TextView emptyView;
    		emptyView = new TextView(context);
    		emptyView.setGravity(Gravity.CENTER);
    		emptyView.setText(LocaleStrings.noRecords);
    		emptyView.setTextColor(0xFF767575);
    		// The message row fills the width and is 90 design units tall after screen scaling.
    		emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(90)));
    		view = emptyView;
    	} else {
	    	SelectableItemView itemView;
	        if (convertView == null) {
	        	itemView = new SelectableItemView(listener, context);
	        } else {
	            itemView = (SelectableItemView) convertView;
	        }
	        // Each row, whether new or recycled, is rebound to the account at its position.
	        itemView.bind(items.get(position));
	        // The divider is hidden only on the last row. With two accounts, position 0 shows it
	        // and position 1 does not.
	        itemView.setDividerVisible(position != items.size() - 1);
	        view = itemView;
    	}
        return view;
    }

}
