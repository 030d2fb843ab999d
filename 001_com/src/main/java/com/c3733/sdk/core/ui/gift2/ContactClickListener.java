/*
 * Click handler that opens LaunchRouter page 23 with the game id from SdkConfig.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.reward.LaunchRouter;

final class ContactClickListener implements View.OnClickListener {
    private SignMoreItem owner;
    ContactClickListener(SignMoreItem owner) { this.owner = owner; }
    @Override
    public final void onClick(View view) {
        // The Context comes through three links of the owner chain, so each link must be non-null
        // when a click arrives.
        LaunchRouter.openPageWithExtra(owner.parent.parent.owner.getContext(), 23, false, "", SdkConfig.getInstance().gameId);
    }
}
