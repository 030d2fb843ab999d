/*
 * Handles the reply to a VIP prize claim. A successful response shows the claim-success toast and
 * asks the host to reload its prizes; any other response toasts the server message.
 */
package com.c3733.sdk.core.ui.gift2;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;

final class RewardClaimCallback extends ResponseCallback {
    private RewardClaimClickListener listener;
    RewardClaimCallback(RewardClaimClickListener listener) { this.listener = listener; }
    @Override
    public final void onSuccess(JsonResponse response) {
        if (response.isSuccess()) {
            StringUtils.showToast(LocaleStrings.claimSuccess);
            // Unlike SignClaimCallback, no header refresh follows the reload.
            listener.action.row.row.host.loadPrizes();
        } else { StringUtils.showToast(response.getMessage()); }
    }
}
