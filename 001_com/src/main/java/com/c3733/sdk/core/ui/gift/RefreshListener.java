package com.c3733.sdk.core.ui.gift;

import com.c3733.sdk.core.widget.ActionCallback;

final class RefreshListener implements ActionCallback {
    private ListPanelView owner;

    RefreshListener(ListPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        // Requests the current page counter, without a loading dialog.
        owner.loadPage(owner.page);
    }
}
