/*
 * Pull-to-refresh callback for FeedbackListView: it resets page to 1 before loading, so
 * FeedbackLoadCallback treats the reply as page 1 and clears the old rows.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.support.v4.e.OnPullRefreshListener;


/**
 * 列表刷新监听器
 */
final class RefreshListener implements OnPullRefreshListener {

    /**
     * 构造函数
     *
     * @param listView 所属的列表视图
     */
    RefreshListener(FeedbackListView listView) {
        this.owner = listView;
    }

    /**
     * 刷新时重新加载第一页
     */
    @Override
    public final void onRefresh() {
        owner.page = 1;
        owner.loadFeedback(owner.page);
    }

    /**
     * 所属列表视图
     */
    private FeedbackListView owner;
}
