/*
 * Load-more callback for FeedbackListView: it requests owner.page as it stands, which
 * FeedbackLoadCallback has already advanced past the last non-empty page.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.widget.ActionCallback;

/**
 * 加载更多
 */
final class LoadMoreListener implements ActionCallback {

    /**
     * 加载更多构造函数
     *
     * @param listView 所属的列表视图
     */
    LoadMoreListener(FeedbackListView listView) {
        this.owner = listView;
    }

    /**
     * 加载当前页码的数据
     */
    @Override
    public final void onAction() {
        owner.loadFeedback(owner.page);
    }

    /**
     * 所属列表视图
     */
    private FeedbackListView owner;
}
