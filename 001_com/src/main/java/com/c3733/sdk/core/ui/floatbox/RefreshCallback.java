/*
 * Pull-to-refresh for OrderListView. It resets page to 1 and reloads, and the page-1 result
 * replaces the old rows.
 */
package com.c3733.sdk.core.ui.floatbox;

final class RefreshCallback implements com.c3733.sdk.core.support.v4.e.OnPullRefreshListener {
    private OrderListView owner;

    RefreshCallback(OrderListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadPage(owner.page);
    }
}
