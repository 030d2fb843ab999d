/*
 * Panel for choosing what to start, built on BaseEditorPage. Clicks on the content view or the
 * title icon close it. The click-type button starts clicking through ResetAndClosePanelListener,
 * and the record-type button starts recording through StopAndClosePanelListener. Both buttons mark
 * PlanSelectionManager running before dismissing the panel.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.ui.editor.BaseEditorPage;
import com.c3733.sdk.core.toolbox.autoclick.ui.panel.PlanSelectView;

public final class RecordPanelPresenter extends BaseEditorPage<PlanSelectView> {
    public RecordPanelPresenter(PlanSelectView view) {
        super(view);
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        this.contentView.setOnClickListener(new ClosePanelListener(this));
        this.contentView.getClickTypeButton().setOnClickListener(new ResetAndClosePanelListener(this));
        this.contentView.getRecordTypeButton().setOnClickListener(new StopAndClosePanelListener(this));
        this.contentView.getTitleIcon().setOnClickListener(new HidePanelClickListener(this));
    }

    @Override
    public final void detach() {
        super.detach();
    }
}
