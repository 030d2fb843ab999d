/*
 * Load-more hook for RecordListView's list: it requests owner.pageIndex, which already points at
 * the next page not yet loaded.
 */
package com.c3733.sdk.core.ui.speed;

import com.c3733.sdk.core.widget.ActionCallback;

final class PageLoadListener implements ActionCallback {
    private RecordListView owner;

    PageLoadListener(RecordListView r) {
        owner = r;
    }

    @Override public final void onAction() { owner.loadPage(owner.pageIndex); }
}
