/*
 * Posted by PlanStore.savePlan after an existing plan was overwritten; it dispatches code 1 with
 * that plan through ProxyUtils.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

final class PlanSavedRunnable implements Runnable {

    private PlanStore store;
    private FloatingPointPlanBean plan;

    PlanSavedRunnable(PlanStore store, FloatingPointPlanBean plan) {
        this.store = store;
        this.plan = plan;
    }

    @Override
    public final void run() {
        ProxyUtils.getInstance().dispatch(1, plan);
    }
}
