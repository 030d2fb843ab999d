package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * The bar's "减少" button: removes the step with the highest id.
 */
final class StartClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    StartClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (AutoClicker.getInstance().isActive()) {
            return;
        }
        FloatingController runner = RunnerHolder.getInstance().getRunner();
        int lastId = -1;
        for (TargetView item : runner.getItems()) {
            lastId = Math.max(lastId, item.getStep().getId());
        }
        if (lastId < 0) {
            ToastHelper.getInstance().showMessage(bar.activity, "请先添加点位");
            return;
        }
        runner.deleteStep(lastId);
        PlanStore.sync();
    }
}
