/*
 * Handles a click on a gift row in the quick-copy panel by copying the card's code to the
 * clipboard and showing a confirmation toast.
 */
package com.c3733.sdk.core.ui.gift;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.res.LocaleStrings;

final class GiftCodeCopyListener implements com.c3733.sdk.core.ui.product.list.ItemClickListener {
    private ListPanelView owner;

    GiftCodeCopyListener(ListPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(GiftCard item) {
        // Null cards are ignored, so neither the copy nor the toast happens.
        if (item != null) {
            AppInfo.copyToClipboard(owner.getContext(), item.cardPass);
            StringUtils.showToast(LocaleStrings.giftCodeCopied);
        }
    }
}
