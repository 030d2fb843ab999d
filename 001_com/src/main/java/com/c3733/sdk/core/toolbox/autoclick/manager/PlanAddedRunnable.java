/*
 * Announces a newly stored plan. PlanStore.savePlan posts it when no stored plan has the same id,
 * and it tells each registered listener that the plan was attached, then dispatches code 0 with
 * the plan through ProxyUtils.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener2.PlanListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

import java.util.Iterator;

final class PlanAddedRunnable implements Runnable {

    private PlanStore store;
    private FloatingPointPlanBean plan;

    PlanAddedRunnable(PlanStore store, FloatingPointPlanBean plan) {
        this.store = store;
        this.plan = plan;
    }

    @Override
    public final void run() {
        for (Iterator<PlanListener> iterator = store.listeners.iterator(); iterator.hasNext(); ) {
            PlanListener listener = iterator.next();
            if (listener != null) {
                listener.onPlanAttached(plan);
            } else {
                // Null entries are pruned through the iterator, so the loop can remove them
                // without a concurrent-modification error.
                iterator.remove();
            }
        }
        ProxyUtils.getInstance().dispatch(0, plan);
    }
}
