package com.c3733.sdk.core.ui.setup;

import com.c3733.sdk.core.callback.SelectCallback;

/**
 * Behaves like SetupRefreshListener: onSelect reloads the settings list.
 */
final class SetupRetryListener implements SelectCallback {

    private SetupPage page;

    SetupRetryListener(SetupPage page) {
        this.page = page;
    }

    @Override
    public final void onSelect() {
        page.refreshItems();
    }
}
