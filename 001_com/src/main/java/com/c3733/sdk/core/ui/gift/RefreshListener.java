/*
 * On pull-to-refresh, restarts the panel at page 1 so the callback replaces its card list.
 */
package com.c3733.sdk.core.ui.gift;

final class RefreshListener implements com.c3733.sdk.core.support.v4.e.OnPullRefreshListener {
    private ListPanelView owner;

    RefreshListener(ListPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadPage(owner.page);
    }
}
