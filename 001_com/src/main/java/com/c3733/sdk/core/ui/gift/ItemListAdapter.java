/*
 * Feeds gift cards from a shared list to ItemView rows, or shows a single full-height empty-state
 * row when the list is null or empty.
 */
package com.c3733.sdk.core.ui.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
    private Context context;
    private List<GiftCard> items;

    private boolean empty;
    private EmptyDataView emptyView;

    /**
     * Set by the owning panel; each ItemView reads it when its row is clicked.
     */
    com.c3733.sdk.core.ui.product.list.ItemClickListener clickListener;

    public ItemListAdapter(Context context, List<GiftCard> items) {
        this.context = context;
        this.items = items;
        this.emptyView = new EmptyDataView(context);
        // -1 is MATCH_PARENT, so the empty-state row fills the height of the list.
        emptyView.getLayoutParams().height = -1;
    }

    @Override
    public final int getCount() {
        // An empty list still shows one row: the empty-state view.
        empty = items == null || items.isEmpty();
        return empty ? 1 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Uses the flag computed in the latest getCount call, so getView assumes the list has not
        // changed since then.
        if (empty) {
            view = emptyView;
        } else {
            // A recycled view may be the empty-state view, which cannot be rebound, so a new row
            // is created instead.
            if (!(convertView instanceof ItemView)) {
                convertView = new ItemView(context, this);
            }

            ((ItemView) convertView).bind(items.get(position));
            view = convertView;
        }

        return view;
    }
}
