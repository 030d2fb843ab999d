/*
 * Header retry hook that calls loadPage for page 2 with the loading dialog, leaving the view's
 * page field unchanged.
 */
package com.c3733.sdk.core.ui.gift2;

final class SignRetryListener implements SignUpdateListener {

    private SignInView owner;

    SignRetryListener(SignInView view) {
        owner = view;
    }

    @Override
    public final void refresh() {
        owner.loadPage(2, true);
    }
}
