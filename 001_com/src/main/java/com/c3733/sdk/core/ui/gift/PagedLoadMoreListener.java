/*
 * Loads the list's next page, without a loading dialog, when the list asks for more rows.
 */
package com.c3733.sdk.core.ui.gift;

import com.c3733.sdk.core.widget.ActionCallback;

final class PagedLoadMoreListener implements ActionCallback {
    private PagedListView owner;

    PagedLoadMoreListener(PagedListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.loadPage(owner.page, false);
    }
}
