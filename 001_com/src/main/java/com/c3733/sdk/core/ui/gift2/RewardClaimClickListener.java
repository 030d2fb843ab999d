/*
 * Sends the claim request for the row's VIP prize when its button is tapped, handing the reply to
 * RewardClaimCallback.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;
import com.c3733.sdk.core.net.ApiClient;

final class RewardClaimClickListener implements View.OnClickListener {
    final RewardActionBuilder action;
    RewardClaimClickListener(RewardActionBuilder action) { this.action = action; }
    @Override
    public final void onClick(View view) {
        // Passes 1 here, where SignClaimClickListener passes 0 for the id of the prize at the same
        // index.
        ApiClient.getSignInPrize(
                action.row.row.host.prizes.get(action.row.row.index).id, 1,
                new RewardClaimCallback(this));
    }
}
