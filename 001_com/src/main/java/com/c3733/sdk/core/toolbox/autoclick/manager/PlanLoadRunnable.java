/*
 * Rebuilds the runner's on-screen targets for a plan. It first tears down every current
 * TargetView, then recreates one target for each bean stored in the plan. startPlan queues it only
 * for plans whose start delay is 0.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

final class PlanLoadRunnable implements Runnable {
    private PlanSelectionManager manager;
    private FloatingPointPlanBean plan;

    PlanLoadRunnable(PlanSelectionManager manager, FloatingPointPlanBean plan) {
        this.manager = manager;
        this.plan = plan;
    }

    @Override
    public final void run() {
        // Walking from the last index down lets remove(i) run without shifting items not yet
        // visited; each removed view leaves its window before its step is refreshed.
        for (int i = RunnerHolder.getInstance().getRunner().getItems().size() - 1; i >= 0; i--) {
            TargetView item = RunnerHolder.getInstance().getRunner().getItems().remove(i);
            item.removeFromWindow();
            RunnerHolder.getInstance().getRunner().refreshItem(item.getStep(), true);
        }
        if (plan.targetBeans != null && plan.targetBeans.size() > 0) {
            for (FloatingTargetBean b : plan.targetBeans) {
                RunnerHolder.getInstance().getRunner().refreshItemAsync(b, true);
            }
        }
    }
}
