/*
 * Copies the name, start settings and loop settings from a changed plan into the bar's current
 * plan when an event of type 0 or 1 reports the same plan id, then refreshes the run button.
 * Targets, delay and sort index are left untouched, and nothing happens while the bar has no plan.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.IndexedPlanListener;

final class PlanChangeListener implements IndexedPlanListener {
    private FloatingOperateBar bar;

    PlanChangeListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onPlanChanged(int type, FloatingPointPlanBean bean) {
        if (bar.currentPlan != null) {
            if (type == 0 || type == 1) {
                if (bean.getPlanId() == bar.currentPlan.getPlanId()) {
                    bar.currentPlan.planName = bean.planName;
                    bar.currentPlan.setStartMode(bean.getStartMode());
                    bar.currentPlan.setStartTime(bean.getStartTime());
                    bar.currentPlan.setLooperType(bean.getLooperType());
                    bar.currentPlan.setLooperCount(bean.getLooperCount());
                    bar.currentPlan.setPlanLooperTime(bean.getPlanLooperTime());
                    bar.updateRunButton();
                }
            }
        }
    }
}
