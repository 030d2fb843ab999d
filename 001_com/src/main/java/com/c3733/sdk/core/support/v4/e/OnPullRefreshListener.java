package com.c3733.sdk.core.support.v4.e;

/**
 * Listener of the {@link PullRefreshLayout}: called when the user pulls down to refresh.
 */
public interface OnPullRefreshListener {
    void onRefresh();
}
