/*
 * Handles row button presses for the pending page. Index 0 pushes a RebateApplyView for the item,
 * and any other index opens the item's detailUrl with the rebate-detail title.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.callback.BiConsumer;

final class PendingTabCallback implements BiConsumer {
    private StatusTabsView owner;

    PendingTabCallback(StatusTabsView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object type, Object item) {
        // The click listeners in this package pass 0 or 1; a null type would throw when unboxed.
        int buttonIndex = (Integer) type;
        AuthUrls rebateItem = (AuthUrls) item;

        if (buttonIndex == 0) {
            // If both are set, host wins; if neither is set, the press is ignored.
            if (owner.host != null) {
                owner.host.addPage(new RebateApplyView(owner.getContext(), owner.host, rebateItem));
            } else if (owner.dialogHost != null) {
                owner.dialogHost.addPage(new RebateApplyView(owner.getContext(), owner.dialogHost, rebateItem));
            }
        } else {
            if (owner.host != null) {
                owner.host.openWebPage(rebateItem.detailUrl, LocaleStrings.rebateDetail);
            } else if (owner.dialogHost != null) {
                owner.dialogHost.openWebPage(rebateItem.detailUrl, LocaleStrings.rebateDetail);
            }
        }
    }
}
