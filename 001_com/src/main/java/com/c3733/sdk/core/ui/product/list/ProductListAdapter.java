/*
 * Shows a list of gift cards and starts the exchange of a chosen card. Each row is a GiftCardView
 * that receives this adapter and the URL callback. Selections go out through notifySelected.
 * exchangeItem sends the request, and its PurchaseCallback removes the card from the shared items
 * list and clears the selection.
 */
package com.c3733.sdk.core.ui.product.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.widget.EmptyDataView;
import com.c3733.sdk.core.widget.GiftCardView;

import java.util.List;

public final class ProductListAdapter extends BaseAdapter {

    /**
     * Written by getCount and read by getView, which relies on getCount running first.
     */
    private boolean emptyState;
    final Context context;
    final List<GiftCard> items;
    ItemSelectionListener itemSelectionListener;
    /**
     * Passed to every row view. PurchaseCallback instead gets the callback given to exchangeItem.
     */
    private final Consumer<String> callback;

    public ProductListAdapter(Context context, List<GiftCard> items, Consumer<String> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    public final void notifySelected(GiftCard giftCard) {
        if (itemSelectionListener != null) {
            itemSelectionListener.onItemSelected(giftCard);
        }
    }

    public final void exchangeItem(GiftCard giftCard, Consumer<String> callback) {
        // A null card is ignored, so no loading dialog appears and no request is sent.
        if (giftCard != null) {
            LoadingDialogs.showForCurrentActivity();
            ApiClient.getCard(giftCard.cardId, new PurchaseCallback(this, giftCard, callback));
        }
    }

    public final void setItemSelectionListener(ItemSelectionListener selectionListener) {
        this.itemSelectionListener = selectionListener;
    }

    @Override
    public final int getCount() {
        if (items != null && !items.isEmpty()) {
            emptyState = false;
            return items.size();
        } else {
            emptyState = true;
            // An empty or null list reports one row, filled by the empty placeholder.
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
            GiftCardView giftCardView;
            if (convertView != null && convertView instanceof GiftCardView) {
                giftCardView = (GiftCardView) convertView;
            } else {
                giftCardView = new GiftCardView(context, this, callback);
            }
            GiftCard giftCard;
            GiftCard previousGiftCard;
            // Each row gets the card at its own position plus the card before it, or null for the
            // first row. For position 2 the view binds items[2] and items[1].
            if (position > 0) {
                giftCard = items.get(position - 1);
            } else {
                giftCard = null;
            }

            previousGiftCard = items.get(position);

            giftCardView.bindItem(previousGiftCard, giftCard);
            view = giftCardView;
        }
        return view;
    }
}
