/*
 * Callback given to a FloatViewPage; on confirm it pops back to the settings list when the
 * navigator can go back.
 */
package com.c3733.sdk.core.ui.setup;

import com.sdk.core.ui.floatview.view.FloatViewCallback;

final class SetupCloseListener implements FloatViewCallback {

    private SetupPage page;

    SetupCloseListener(SetupPage page) {
        this.page = page;
    }

    @Override
    public final void onConfirmed() {
        if (page.navigator.canGoBack()) {
            page.showMenu();
        }
    }
}
