package com.c3733.sdk.core.ui.speed;

import com.c3733.sdk.core.support.v4.e.x;

final class ReloadListener implements x {
    private RecordListView owner;

    ReloadListener(RecordListView r) {
        owner = r;
    }

    @Override public final void a() {
        // Page 1 makes the response replace the list instead of appending to it.
        owner.pageIndex = 1;
        owner.loadPage(owner.pageIndex);
    }
}
