/*
 * Shows RowItem entries as fixed-height ListItemView rows and acts as the click listener for every
 * row. A row action with id 6 starts an endless spin on the clicked view and requests fresh user
 * info. RequestCallback then stops the spin and, when a response arrives, refreshes floatView. Row
 * ids come from each RowItem's id field.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.SignInReward;
import com.sdk.core.ui.floatview.view.FloatView;
import com.c3733.sdk.core.widget.ListItemView;
import com.c3733.sdk.core.widget.OnRowClickListener;
import com.c3733.sdk.core.widget.RowItem;

import java.util.List;

public final class WidgetListAdapter extends BaseAdapter implements OnRowClickListener {
	
	private List<RowItem> items;
    
    private Context context;

    /**
     * Package-private so that RequestCallback can call refresh on it after a response.
     */
    FloatView floatView;
	
	public WidgetListAdapter(Context context, FloatView floatView,
                             List<RowItem> items) {
		this.context = context;
        this.floatView = floatView;
		this.items = items;	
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
		// Uses the item's own id rather than its position.
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView itemView;
    	if (convertView == null) {
    		itemView = new ListItemView(context);
    		// The listener is attached only when a row is created. Reused rows keep this adapter
    		// as their listener.
    		itemView.setOnRowClickListener(this);
    	} else {
    	    itemView = (ListItemView) convertView;
    	}
    	itemView.bindItem(items.get(position));
    	// The layout params are reset on every call, setting a full-width row 98 design units tall
    	// after screen scaling.
    	itemView.setLayoutParams(new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(98)));
    	return itemView;
    
    }

	@Override
	public void onActionClick(View view, int id) {
		// action 6 spins the clicked view until the request completes
		if (id == 6) {
			// Rotates one full turn about the view's center every 1000 ms, restarting without end
			// until RequestCallback calls clearAnimation.
			RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setRepeatCount(Animation.INFINITE);
			anim.setRepeatMode(Animation.RESTART);
			anim.setDuration(1000);
			view.startAnimation(anim);
			// The callback is given both this adapter and the spinning view, so it can stop the
			// animation and reach floatView.
			ApiClient.fetchUserInfo(context, new RequestCallback(this, view));
		}
	}
}
