/*
 * Click listener that dismisses the RecordPanelPresenter. It is attached to the panel's title icon
 * and, unlike ClosePanelListener, is not throttled.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
    private RecordPanelPresenter presenter;

    HidePanelClickListener(RecordPanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.dismiss();
    }
}
