/*
 * Pull-to-refresh hook for RecordListView. It resets pageIndex to 1 and reloads, which makes
 * PageResponseCallback clear the records first.
 */
package com.c3733.sdk.core.ui.speed;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


final class ReloadListener implements OnPullRefreshListener {
    private RecordListView owner;

    ReloadListener(RecordListView r) {
        owner = r;
    }

    @Override public final void onRefresh() {
        owner.pageIndex = 1;
        owner.loadPage(owner.pageIndex);
    }
}
