package com.game.sdk.core;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

/**
 * "Cancelling verification ends the game": going back asks the server again, which shows the
 * forced dialog anew; declining logs the player out.
 */
final class CancelDialogCallback implements ConfirmListener {

    @Override
    public final void onConfirm() {
        CoreApi.requestUnderagePop();
    }

    @Override
    public final void onCancel() {
        CoreApi.logoutWithAuth();
    }
}
