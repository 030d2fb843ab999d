/*
 * Registered by the record dialog under the name FloatingRecordOperationDlg. It copies plan
 * changes reported through that registration onto ActionRecorder's current plan, then refreshes
 * the dialog's play button.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.IndexedPlanListener;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;

final class FloatingRecordOperationListener implements IndexedPlanListener {
    private RecordFloatingDialog dialog;

    FloatingRecordOperationListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPlanChanged(int type, FloatingPointPlanBean plan) {
        // Only change types 0 and 1 are handled, and only when both plans exist and share a plan
        // id. Name, start mode, start time, loop type, loop count and loop time are copied; the
        // touch targets are not.
        if ((type == 0 || type == 1) && plan != null && ActionRecorder.getInstance().getPlan() != null && plan.getPlanId() == ActionRecorder.getInstance().getPlan().getPlanId()) {
            ActionRecorder.getInstance().getPlan().planName = plan.planName;
            ActionRecorder.getInstance().getPlan().setStartMode(plan.getStartMode());
            ActionRecorder.getInstance().getPlan().setStartTime(plan.getStartTime());
            ActionRecorder.getInstance().getPlan().setLooperType(plan.getLooperType());
            ActionRecorder.getInstance().getPlan().setLooperCount(plan.getLooperCount());
            ActionRecorder.getInstance().getPlan().setPlanLooperTime(plan.getPlanLooperTime());
            this.dialog.refreshPlayButton();
        }

    }
}
