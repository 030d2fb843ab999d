/*
 * Opens LaunchRouter page 23 with the configured game id when a status-0 VIP button is tapped. The
 * context comes from the row's host view.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.reward.LaunchRouter;

final class RewardLoginClickListener implements View.OnClickListener {
    private RewardActionBuilder action;
    RewardLoginClickListener(RewardActionBuilder action) { this.action = action; }
    @Override
    public final void onClick(View view) {
        LaunchRouter.openPageWithExtra(action.row.row.host.getContext(), 23, false, "", SdkConfig.getInstance().gameId);
    }
}
