/*
 * Forwards the pull-to-refresh gesture on WelfareTaskView's refreshLayout to loadData(false),
 * which re-requests the banner and all three task lists.
 */
package com.c3733.sdk.core.ui.earn;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


final class ScrollRefreshListener implements OnPullRefreshListener {
    private WelfareTaskView page;

    ScrollRefreshListener(WelfareTaskView parent) {
        this.page = parent;
    }

    @Override
    public final void onRefresh() {
        page.loadData(false);
    }
}
