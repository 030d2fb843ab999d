/*
 * Requests the panel's next page when the list asks to load more, using the page number that the
 * last successful load advanced.
 */
package com.c3733.sdk.core.ui.gift;

import com.c3733.sdk.core.widget.ActionCallback;

final class LoadMoreListener implements ActionCallback {
    private ListPanelView owner;

    LoadMoreListener(ListPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.loadPage(owner.page);
    }
}
