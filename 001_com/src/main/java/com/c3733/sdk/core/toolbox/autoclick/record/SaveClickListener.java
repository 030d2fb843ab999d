/*
 * Save action of the confirmation that finishRecording shows. When the recorder has a current
 * plan, this gives it the next index and a title built by PlanSelectionManager. It then saves the
 * plan through the runner with flags true and false.
 */
package com.c3733.sdk.core.toolbox.autoclick.record;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;

final class SaveClickListener implements View.OnClickListener {
    private ActionRecorder recorder;

    SaveClickListener(ActionRecorder aRecorder) {
        this.recorder = aRecorder;
    }

    @Override
    public final void onClick(View v) {

        if (recorder.currentPlan != null) {
            PlanSelectionManager.getInstance();
            PlanSelectionManager.assignNextIndex(recorder.activity, recorder.currentPlan);

            FloatingPointPlanBean planBean = recorder.currentPlan;
            PlanSelectionManager.getInstance();
            planBean.planName = PlanSelectionManager.buildPlanTitle(recorder.currentPlan);
        }

        RunnerHolder.getInstance().getRunner().savePlan(recorder.currentPlan, true, false);

    }
}
