package com.game.sdk.core;

import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

/**
 * The one-button forced dialog (player already verified): after the playtime hint the game
 * exits, otherwise the player is logged out.
 */
final class ForceConfirmCallback implements ConfirmListener {
    private boolean is20PlaytimeHint;
    private boolean isCancelRealName;

    ForceConfirmCallback(boolean is20PlaytimeHint, boolean isCancelRealName) {
        this.is20PlaytimeHint = is20PlaytimeHint;
        this.isCancelRealName = isCancelRealName;
    }

    @Override
    public final void onConfirm() {
        if (is20PlaytimeHint) {
            LaunchRouter.exitApp();
        } else {
            CoreApi.logoutWithAuth();
        }
    }

    @Override
    public final void onCancel() {
    }
}
