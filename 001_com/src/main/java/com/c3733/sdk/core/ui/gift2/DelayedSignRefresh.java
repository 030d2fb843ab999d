/*
 * Delayed task that resets the sign-in list to page one and reloads it without the loading dialog.
 */
package com.c3733.sdk.core.ui.gift2;

final class DelayedSignRefresh implements Runnable {

    private SignInView view;

    DelayedSignRefresh(SignInView pane) {
        view = pane;
    }

    @Override
    public final void run() {
        view.page = 1;
        view.loadPage(view.page, false);
    }
}
