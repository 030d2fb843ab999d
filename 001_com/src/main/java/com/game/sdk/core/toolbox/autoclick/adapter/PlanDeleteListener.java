/*
 * Handles the delete button of a plan row: the delete goes to the adapter's PlanStateListener if
 * one is set, and the plan store is synced afterwards either way.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

final class PlanDeleteListener implements View.OnClickListener {
    private PlanAdapter adapter;

    private FloatingPointPlanBean plan;


    PlanDeleteListener(PlanAdapter adapter, FloatingPointPlanBean plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        
        ProxyUtils.log("====点击删除方案====");
        // The listener is read at click time, not when this object was built.
        if (adapter.listener != null) {
            adapter.listener.deletePlan(plan);
        }
        PlanStore.sync();
    }
}
