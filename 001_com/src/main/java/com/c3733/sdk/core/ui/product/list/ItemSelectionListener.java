/*
 * Told when a gift card is selected or when the selection is cleared.
 */
package com.c3733.sdk.core.ui.product.list;

import com.c3733.sdk.core.reward.GiftCard;

public interface ItemSelectionListener {
    void onSelectionCleared();

    void onItemSelected(GiftCard giftCard);
}
