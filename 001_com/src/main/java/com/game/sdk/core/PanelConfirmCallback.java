package com.game.sdk.core;

import com.c3733.sdk.core.ui.floatview.dialog.SimpleCallback;

/**
 * Runs when the privacy panel is closed with consent; the SDK init then starts.
 */
final class PanelConfirmCallback implements SimpleCallback {
    private CoreApi api;

    PanelConfirmCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onAction() {
        api.initSdk();
    }
}
