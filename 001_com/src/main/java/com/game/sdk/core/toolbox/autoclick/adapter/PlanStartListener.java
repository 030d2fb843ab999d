/*
 * Starts a plan from its row only when no session is executing, starting or being created; in each
 * blocking case it shows a toast naming the current mode and returns. When all three checks pass,
 * the progress listener is told of the change, the plan goes to PlanSelectionManager, the
 * adapter's listener is told the plan started, and the plan store is synced.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;

final class PlanStartListener implements View.OnClickListener {
    private PlanAdapter adapter;

    private FloatingPointPlanBean item;

    private FloatingPointPlanBean planConfig;

    PlanStartListener(PlanAdapter adapter, FloatingPointPlanBean item) {
        this.adapter = adapter;
        this.item = item;
        // The object that gets started is the result of item.copy(), taken when the row was bound,
        // not item itself.
        planConfig = item.copy();
    }

    @Override
    public final void onClick(View view) {
        // The checks run in this order, so when a session is both active and starting, only the
        // first message appears.
        if (AutoClicker.getInstance().isActive()) {
            ToastHelper.getInstance().showMessage(view.getContext(), AutoClicker.getInstance().getModeName() + "方案正在执行中");
            return;
        }
        if (AutoClicker.isStarting()) {
            ToastHelper.getInstance().showMessage(view.getContext(), AutoClicker.getInstance().getModeName() + "方案正在启动中");
            return;
        }
        if (AutoClicker.isCreating()) {
            ToastHelper.getInstance().showMessage(view.getContext(), AutoClicker.getInstance().getModeName() + "方案正在创建中");
            return;
        }

        if (AutoClicker.getInstance().getListener() != null) {
            AutoClicker.getInstance().getListener().onStateChanged();
        }
        PlanSelectionManager.getInstance().startPlan(planConfig);
        
        if (adapter.listener != null) {
            adapter.listener.onPlanStarted();
        }
        PlanStore.sync();
    }
}
