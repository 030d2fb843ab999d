package com.game.sdk.core;

import com.c3733.sdk.core.ui.floatview.dialog.SimpleCallback;

/**
 * Runs when the player has agreed on the splash screen; init continues with prepareInit().
 */
final class AgreementCallback implements SimpleCallback {
    private CoreApi api;

    AgreementCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onAction() {
        api.prepareInit();
    }
}
