package com.game.sdk.core;

import com.c3733.sdk.core.ui.floatview.dialog.SimpleCallback;

/**
 * Runs when the privacy panel is closed with consent: the consent is stored (prepareInit asks for it
 * only while it is missing) and the SDK init starts.
 */
final class PanelConfirmCallback implements SimpleCallback {
    private CoreApi api;

    PanelConfirmCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onAction() {
        SdkConfig.setAgreeAgreement(true);
        api.initSdk();
    }
}
