package com.c3733.sdk.core.ui.setup;

import com.c3733.sdk.core.callback.SelectCallback;

/**
 * When onSelect fires, reloads the settings list from the server.
 */
final class SetupRefreshListener implements SelectCallback {

    private SetupPage page;

    SetupRefreshListener(SetupPage page) {
        this.page = page;
    }

    @Override
    public final void onSelect() {
        page.refreshItems();
    }
}
