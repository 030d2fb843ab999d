/*
 * Removes a plan from the stored list for the activity's package, matching by plan id rather than
 * by identity, and writes the shortened list back. Only when a match is found does it prune null
 * listeners and post PlanDeletedRunnable, which does the dispatch. A null plan or an id not in
 * storage leaves storage untouched and dispatches nothing.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import android.app.Activity;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener2.PlanListener;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;
import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;

import java.util.Iterator;
import java.util.List;

final class PlanDeleteRunnable implements Runnable {
    private PlanStore store;
    /**
     * Package-visible so PlanDeletedRunnable can read the deleted plan.
     */
    final FloatingPointPlanBean plan;
    private Activity activity;

    PlanDeleteRunnable(PlanStore store, Activity activity, FloatingPointPlanBean plan) {
        this.store = store;
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public final void run() {
        List<FloatingPointPlanBean> plans = PlanStorage.getInstance().loadPlans(activity.getPackageName());
        if (plan != null) {
            FloatingPointPlanBean target = null;
            for (FloatingPointPlanBean _plan : plans) {
                if (plan.getPlanId() == _plan.getPlanId()) {
                    target = _plan;
                    break;
                }
            }
            if (target != null) {
                plans.remove(target);
                PlanStorage.getInstance().savePlans(activity.getPackageName(), plans);
                // Only null entries are dropped here; the listeners are not told about the
                // deletion.
                Iterator<PlanListener> iterator = store.listeners.iterator();
                while (iterator.hasNext()) {
                    PlanListener listener = iterator.next();
                    if (listener == null) iterator.remove();
                }
                MainHandler.post(new PlanDeletedRunnable(this));
            }
        }
    }
}
