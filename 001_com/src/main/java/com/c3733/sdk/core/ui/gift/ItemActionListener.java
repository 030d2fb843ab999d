/*
 * Forwards selection events from the product list adapter to the PagedListView's GiftPickListener:
 * a selected card becomes onGiftSelected and a cleared selection becomes onPickCleared.
 */
package com.c3733.sdk.core.ui.gift;

import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.product.list.ItemSelectionListener;

final class ItemActionListener implements ItemSelectionListener {
    private PagedListView owner;

    ItemActionListener(PagedListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelectionCleared() {
        owner.listener.onPickCleared();
    }

    @Override
    public final void onItemSelected(GiftCard item) {
        owner.listener.onGiftSelected(item);
    }
}
