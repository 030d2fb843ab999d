/*
 * Runs after a plan deletion is confirmed. It removes the plan from the plan list adapter, redraws
 * the list, passes the plan to PlanSelectionManager.selectPlan, and then closes the page and shows
 * the recording first page if the list is now empty.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.SimpleCallback;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;

final class DeleteConfirmCallback2 implements SimpleCallback {
    private PlanListPage presenter;
    private FloatingPointPlanBean item;

    DeleteConfirmCallback2(PlanListPage presenter, FloatingPointPlanBean item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onDone() {
        this.presenter.contentView.getPlanList().getAdapter().remove(this.item);
        this.presenter.contentView.getPlanList().getAdapter().notifyDataSetChanged();
        // The getInstance result is discarded; selectPlan is called statically on the next line.
        PlanSelectionManager.getInstance();
        PlanSelectionManager.selectPlan(this.presenter.activity, this.item);
        // Emptiness is checked after the removal, so deleting the last plan is what triggers the
        // dismissal.
        if (this.presenter.contentView.getPlanList().getAdapter().isEmpty()) {
            this.presenter.dismiss();
            RunnerHolder.getInstance().getRunner().showRecordFirstPage();
        }
    }
}
