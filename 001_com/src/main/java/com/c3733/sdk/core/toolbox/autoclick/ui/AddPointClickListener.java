/*
 * Adds a point to the bar's current plan on click, first creating and registering a fresh plan
 * when the bar has none.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;

final class AddPointClickListener implements View.OnClickListener {
    private long lastClickTime;
    private FloatingOperateBar bar;

    AddPointClickListener(FloatingOperateBar bar) {
        this.bar = bar;
        this.lastClickTime = 0;
    }
    @Override
    public void onClick(View view) {
        if (AutoClicker.getInstance().isActive()) {
            return;
        }
        // Drops a click that comes within 200 ms of the last accepted one; the zero start value
        // lets the first click through.
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime < 200) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (bar.currentPlan == null) {
            // The new plan is handed to PlanSelectionManager before its index is assigned, and it
            // is kept on the bar so later clicks reuse it.
            bar.currentPlan = new FloatingPointPlanBean();
            PlanSelectionManager.getInstance().setCurrentPlan(bar.currentPlan, false);
            bar.currentPlan.setStartDelay(0);
            PlanSelectionManager.getInstance().assignNextIndex(bar.activity, bar.currentPlan);
        }
        RunnerHolder.getInstance().getRunner().addPoint(bar.currentPlan);
        PlanStore.sync();
    }
}
