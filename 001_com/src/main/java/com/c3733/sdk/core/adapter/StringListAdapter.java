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
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.login.item.StringItemView;
import com.c3733.sdk.core.ui.login.item.StringListener;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class StringListAdapter extends BaseAdapter {

    private List<String> items;
    /**
     * Passed to every row on bind. It may be null before setKeyword is called.
     */
    private String keyword;
    
    private Context context;
    
    private StringListener listener;
    
    private boolean empty;
    
    
    public StringListAdapter(Context context, StringListener listener,
    		List<String> items) {
    	this.context = context;
    	this.listener = listener;
    	this.items = items;
    }
    
    public void setKeyword(String keyword) {
        // No refresh is requested here, so rows already on screen keep the old keyword until the
        // list rebinds them.
        this.keyword = keyword;
    }
    
    @Override
    public int getCount() {
    	empty = items == null || items.isEmpty();
        // An empty list still reports one row, which is used for the message.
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
    		emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(90)));
    		view = emptyView;
    	} else {
	    	StringItemView itemView;
	        // The instanceof check also handles a null convertView and a leftover empty-message
	        // TextView by creating a new row.
	        if (!(convertView instanceof StringItemView)) {
	        	itemView = new StringItemView(listener, context);
	        } else {
	            itemView = (StringItemView) convertView;
	        }
	        itemView.bind(items.get(position), keyword);
	        // With four strings, positions 0 to 2 show a divider and position 3 does not.
	        itemView.setDividerVisible(position != items.size() - 1);
	        view = itemView;
    	}
        return view;
    }

}
