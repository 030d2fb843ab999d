/*
 * Load-more hook for TabbedRecordsView; it requests owner.page, continuing from the shared page
 * counter.
 */
package com.c3733.sdk.core.ui.floatbox;

final class TabbedLoadMoreCallback implements com.c3733.sdk.core.widget.ActionCallback
{
    private TabbedRecordsView owner;

    TabbedLoadMoreCallback(TabbedRecordsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.loadPage(owner.page);
    }
}
