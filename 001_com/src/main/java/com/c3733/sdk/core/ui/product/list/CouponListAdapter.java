/*
 * Supplies rows for a list of gift cards, building one GiftCardItemView per card, or a single
 * EmptyDataView row when the list is null or empty. Each item view gets this adapter, so a
 * selection comes back through notifySelected to the registered ItemClickListener.
 */
package com.c3733.sdk.core.ui.product.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.product.view.GiftCardItemView;
import com.c3733.sdk.core.widget.EmptyDataView;

import java.util.List;

public final class CouponListAdapter extends BaseAdapter {

    /**
     * Set by getCount and read by getView, so getView depends on getCount having run first, as a
     * ListView does before asking for rows.
     */
    private boolean emptyState;
    private Context context;
    private List<GiftCard> items;
    private ItemClickListener itemClickListener;

    public CouponListAdapter(Context context, List<GiftCard> items) {
        this.context = context;
        this.items = items;
    }

    public final void notifySelected(GiftCard giftCard) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(giftCard);
        }
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public final int getCount() {
        if (items != null && !items.isEmpty()) {
            emptyState = false;
            return items.size();
        } else {
            emptyState = true;
            // An empty or null list still reports one row, which getView fills with the empty
            // placeholder.
            return 1;
        }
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
        if (emptyState) {
            view = new EmptyDataView(context);
        } else {
            GiftCardItemView itemView;
            Log.e("getView2====", "" + position);

            // Only a recycled GiftCardItemView is reused. An empty placeholder handed back here is
            // replaced by a new item view.
            if (convertView instanceof GiftCardItemView) {
                itemView = (GiftCardItemView) convertView;
            } else {
                itemView = new GiftCardItemView(context, this);
            }
            itemView.bindGift(items.get(position));
            view = itemView;
        }
        return view;
    }
}
