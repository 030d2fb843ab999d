/*
 * Delayed task that rewinds the owning sign-in list to its first page and reloads it without the
 * loading dialog.
 */
package com.c3733.sdk.core.ui.gift2;

final class DelayedSignReload implements Runnable {

    private SignInView view;

    DelayedSignReload(SignInView pane) {
        view = pane;
    }

    @Override
    public final void run() {
        view.page = 1;
        view.loadPage(view.page, false);
    }
}
