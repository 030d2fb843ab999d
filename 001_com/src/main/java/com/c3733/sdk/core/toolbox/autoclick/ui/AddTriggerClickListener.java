package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * The bar's "设置" button: opens the step list of the current plan.
 */
final class AddTriggerClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    AddTriggerClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (AutoClicker.getInstance().isActive()) {
            return;
        }
        if (bar.currentPlan == null || RunnerHolder.getInstance().getRunner().getItems().isEmpty()) {
            ToastHelper.getInstance().showMessage(bar.activity, "请先添加点位");
            return;
        }
        RunnerHolder.getInstance().getRunner().addScroll(bar.currentPlan);
    }
}
