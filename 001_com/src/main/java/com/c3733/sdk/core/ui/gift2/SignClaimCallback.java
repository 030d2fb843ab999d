/*
 * Handles the reply to a sign-in prize claim. On success it toasts, reloads the host's prizes and
 * refreshes the header view when there is one. On failure it toasts the server message.
 */
package com.c3733.sdk.core.ui.gift2;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;

final class SignClaimCallback extends ResponseCallback {
    private SignClaimClickListener listener;
    SignClaimCallback(SignClaimClickListener listener) { this.listener = listener; }
    @Override
    public final void onSuccess(JsonResponse response) {
        if (response.isSuccess()) {
            StringUtils.showToast(LocaleStrings.claimSuccess);
            listener.action.content.row.host.loadPrizes();
            // headerView may be null, in which case only the refresh is skipped; the reload above
            // runs either way.
            if (listener.action.content.row.host.headerView != null) {
                listener.action.content.row.host.headerView.refresh();
            }
        } else { StringUtils.showToast(response.getMessage()); }
    }
}
