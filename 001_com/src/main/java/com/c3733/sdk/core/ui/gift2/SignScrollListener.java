/*
 * Load-more hook that requests the view's current page field, which the response handler advances
 * after each non-empty page.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.widget.ActionCallback;

final class SignScrollListener implements ActionCallback {

    private SignInView owner;

    SignScrollListener(SignInView pane) {
        owner = pane;
    }

    @Override
    public final void onAction() {
        owner.loadPage(owner.page, false);
    }
}
