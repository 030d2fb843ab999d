/*
 * Receives the gift card that a CouponListAdapter item view reports as selected.
 */
package com.c3733.sdk.core.ui.product.list;

import com.c3733.sdk.core.reward.GiftCard;

public interface ItemClickListener {
    void onItemSelected(GiftCard giftCard);
}
