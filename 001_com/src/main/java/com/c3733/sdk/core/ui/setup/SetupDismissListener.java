/*
 * Callback that showDialog passes when content is present; on confirm it pops back to the settings
 * list if the navigator can go back.
 */
package com.c3733.sdk.core.ui.setup;

import com.sdk.core.ui.floatview.view.FloatViewCallback;

final class SetupDismissListener implements FloatViewCallback {

    private SetupPage page;

    SetupDismissListener(SetupPage page) {
        this.page = page;
    }

    @Override
    public final void onConfirmed() {
        if (page.navigator.canGoBack()) {
            page.showMenu();
        }
    }
}
