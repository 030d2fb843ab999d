/*
 * Pull-to-refresh for TabbedRecordsView; it resets the shared page counter to 1 and reloads that
 * page.
 */
package com.c3733.sdk.core.ui.floatbox;

final class TabbedRefreshCallback implements com.c3733.sdk.core.support.v4.e.OnPullRefreshListener
{
    private TabbedRecordsView owner;

    TabbedRefreshCallback(TabbedRecordsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadPage(owner.page);
    }
}
