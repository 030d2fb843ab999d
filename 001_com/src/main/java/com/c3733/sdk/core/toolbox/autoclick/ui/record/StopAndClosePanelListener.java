/*
 * Click handler for the panel's record-type button. It marks PlanSelectionManager running, asks
 * AutoClicker to start recording and dismisses the panel; ResetAndClosePanelListener does the same
 * but starts clicking instead.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;

final class StopAndClosePanelListener implements View.OnClickListener {
    private RecordPanelPresenter presenter;

    StopAndClosePanelListener(RecordPanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        PlanSelectionManager.getInstance().setRunning(true);
        AutoClicker.getInstance().startRecording();
        this.presenter.dismiss();
    }
}
