/*
 * Sends the claim request for a sign line's prize when its status-2 button is tapped, with
 * SignClaimCallback handling the reply.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;
import com.c3733.sdk.core.net.ApiClient;

final class SignClaimClickListener implements View.OnClickListener {
    final SignActionBuilder action;
    SignClaimClickListener(SignActionBuilder action) { this.action = action; }
    @Override
    public final void onClick(View view) {
        // Passes 0 here, where RewardClaimClickListener passes 1, with the id of the prize at this
        // row's index.
        ApiClient.getSignInPrize(
                action.content.row.host.prizes.get(action.content.row.index).id, 0,
                new SignClaimCallback(this));
    }
}
