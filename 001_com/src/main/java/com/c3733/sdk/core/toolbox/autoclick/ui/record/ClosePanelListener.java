/*
 * Throttled click listener that dismisses its RecordPanelPresenter; the presenter sets it on the
 * panel's content view itself.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;

final class ClosePanelListener extends ThrottledClickListener {
    private RecordPanelPresenter presenter;

    ClosePanelListener(RecordPanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSafeClick() {
        this.presenter.dismiss();
    }
}
