/*
 * Requests owner.page on load-more. PageLoadCallback advances page after each non-empty result, so
 * this fetches the next page.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.widget.ActionCallback;

final class LoadMoreCallback implements ActionCallback
{
    private OrderListView owner;

    LoadMoreCallback(OrderListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.loadPage(owner.page);
    }
}
