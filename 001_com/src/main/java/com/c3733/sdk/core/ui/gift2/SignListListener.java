/*
 * Adapter selection listener for the sign-in list. Clearing the selection reloads from page one
 * with the dialog, and choosing a card pushes that card's detail page onto the parent listener.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.product.list.ItemSelectionListener;

final class SignListListener implements ItemSelectionListener {

    private SignInView owner;

    SignListListener(SignInView obj) {
        owner = obj;
    }

    @Override
    public final void onSelectionCleared() {
        // Clearing the selection reloads from page 1 with the dialog.
        owner.page = 1;
        owner.loadPage(owner.page, true);
    }

    @Override
    public final void onItemSelected(GiftCard card) {
        owner.parentView.pushDetail(card);
    }
}
