package com.c3733.sdk.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.login.item.GroupItemView;
import com.c3733.sdk.core.ui.login.item.GroupListener;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class GroupListAdapter extends BaseAdapter {

    private List<PermissionUtils> items;
    
    private Context context;
    
    private GroupListener listener;
    
    /**
     * True after getCount sees a null or empty list. getView then builds the message row instead
     * of an item row.
     */
    private boolean empty;
    
    
    public GroupListAdapter(Context context, GroupListener listener,
    		List<PermissionUtils> items) {
    	this.context = context;
    	this.listener = listener;
    	this.items = items;
    }
    
    @Override
    public int getCount() {
    	empty = items == null || items.isEmpty();
        // An empty list still reports one row, which holds the message.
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
    		emptyView.setText(LocaleStrings.noSecurityQuestionList);
    		emptyView.setTextColor(0xFF767575);
    		// The message row fills the width and is 90 design units tall, scaled through
    		// SignInReward.scaleToScreen.
    		emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(90)));
    		view = emptyView;
    	} else {
	    	GroupItemView itemView;
	        if (convertView == null) {
	        	itemView = new GroupItemView(listener, context);
	        } else {
	            itemView = (GroupItemView) convertView;
	        }
	        // Each row, whether new or reused, is rebound to the item at its position.
	        itemView.bind(items.get(position));
	        // Dividers separate rows but are hidden after the last one. With three items,
	        // positions 0 and 1 show a divider and position 2 does not.
	        itemView.setDividerVisible(position != items.size() - 1);
	        view = itemView;
    	}
        return view;
    }

}
