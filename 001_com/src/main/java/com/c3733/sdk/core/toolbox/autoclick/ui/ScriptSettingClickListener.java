/*
 * Saves the current plan from the bar. A plan not yet stored gets an index and a title and is
 * saved as is, while a stored plan is copied into a fresh tempPlan, which is handed with the
 * original to copyPlan.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.util.Log;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;

final class ScriptSettingClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    ScriptSettingClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        // Like 执行 on an empty bar: there is nothing to save without a plan and a target.
        if (bar.currentPlan == null || RunnerHolder.getInstance().getRunner().getItems().isEmpty()) {
            ToastHelper.getInstance().showMessage(bar.activity, "请先添加点位");
            return;
        }
        // The lookup by plan id decides between the first save and the copy path.
        FloatingPointPlanBean saveBean =
                PlanStore.getInstance()
                        .findPlanById(bar.activity, bar.currentPlan.getPlanId());
        if (saveBean == null) {
            Log.e("showScriptSettingDlg"," new ");
            if (bar.currentPlan != null) {
                // The index is assigned first, then the title is built from the plan.
                PlanSelectionManager.getInstance().assignNextIndex(bar.activity, bar.currentPlan);
                bar.currentPlan.planName =
                        PlanSelectionManager.getInstance().buildPlanTitle(bar.currentPlan);
            }
            RunnerHolder.getInstance()
                    .getRunner()
                    .savePlan(bar.currentPlan, true, false);
        } else {
            Log.e("showScriptSettingDlg"," old");
            bar.tempPlan = new FloatingPointPlanBean();
            PlanSelectionManager.getInstance().assignNextIndex(bar.activity, bar.tempPlan);
            bar.tempPlan.planName = PlanSelectionManager.getInstance().buildPlanTitle(bar.tempPlan);
            // tempPlan takes the same list object as currentPlan, and setTargetBeans sorts that
            // shared list in place by id, so both plans see the same points in the same order.
            bar.tempPlan.setTargetBeans(bar.currentPlan.targetBeans);
            RunnerHolder.getInstance()
                    .getRunner()
                    .copyPlan(bar.tempPlan, bar.currentPlan, true, true, false);
        }
    }
}
