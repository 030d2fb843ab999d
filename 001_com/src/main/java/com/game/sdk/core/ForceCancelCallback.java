package com.game.sdk.core;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;
import com.c3733.sdk.core.ui.floatview.dialog.LoginView;

/**
 * The forced dialog for an unverified player: confirm opens real-name verification; the other
 * button exits the game after the playtime hint, else asks once more (showCancelDialog).
 */
final class ForceCancelCallback implements ConfirmListener {
    private boolean is20PlaytimeHint;
    private boolean isCancelRealName;

    ForceCancelCallback(boolean is20PlaytimeHint, boolean isCancelRealName) {
        this.is20PlaytimeHint = is20PlaytimeHint;
        this.isCancelRealName = isCancelRealName;
    }

    @Override
    public final void onConfirm() {
        new LoginView(GameSDK.defaultSDK().getActivityContext()).showDialog(false);
    }

    @Override
    public final void onCancel() {
        if (is20PlaytimeHint) {
            LaunchRouter.exitApp();
        } else {
            CoreApi.showCancelDialog();
        }
    }
}
