/*
 * Shows MenuItem2 options as plain centered text rows, each displaying the option's text. Every
 * row is 60 design units tall, with 28-unit text set in pixels. Both sizes are scaled through
 * SignInReward.scaleToScreen when a row is first created. A null list gives zero rows, and there
 * is no empty-message row.
 */
package com.c3733.sdk.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.widget.MenuItem2;

import java.util.List;

@SuppressLint("ResourceAsColor")
public final class TextOptionAdapter extends BaseAdapter {

    private List<MenuItem2> options;
    
    private Context context;
    
    
    public TextOptionAdapter(Context context, List<MenuItem2> options) {
    	this.context = context;
    	this.options = options;
    }
    
    @Override
    public int getCount() {
    	return options == null ? 0 : options.size();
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
    	TextView headView;
    	if (convertView == null) {
    		// Styling is applied only when a row is created. Reused rows keep it, and only their
    		// text changes below.
    		headView = new TextView(context);
    		AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(60));
    		headView.setGravity(Gravity.CENTER);
    		headView.setLayoutParams(params);
    		headView.setTextColor(0xFF333333);
    		// COMPLEX_UNIT_PX makes the scaled value an exact pixel size instead of being scaled
    		// again as sp.
    		headView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(28));
    	} else {
    		// The cast holds because this adapter only ever returns TextViews.
    		headView = (TextView) convertView;
    	}
    	headView.setText(options.get(position).text);
    	return headView;
    }

}
