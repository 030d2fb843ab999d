/*
 * Handles the row's settings button by asking the adapter's PlanStateListener, when one is set, to
 * duplicate the row's plan, then syncs the plan store whether or not a listener was there.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;

final class PlanSelectListener implements View.OnClickListener {
    private PlanAdapter adapter;

    private FloatingPointPlanBean plan;


    PlanSelectListener(PlanAdapter adapter, FloatingPointPlanBean plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        
        if (adapter.listener != null) {
            adapter.listener.duplicatePlan(plan);
        }
        PlanStore.sync();
    }
}
