/*
 * Toggles running from the run button: a running plan is stopped, and an idle one with at least
 * one point is marked active and handed to refreshSteps.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.util.Log;
import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;

import java.util.List;

final class RunClickListener extends ThrottledClickListener {
    private long lastClickTime2 = 0;
    private FloatingOperateBar bar;

    RunClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onSafeClick() {
        Log.d("点击执行",""+AutoClicker.getInstance().isActive());
        Log.e("planBean3","" + bar.currentPlan);
        // The tip is hidden before the 200 ms check, so even a dropped click hides it.
        bar.tipView.setVisibility(View.GONE);
        if (System.currentTimeMillis() - lastClickTime2 < 200) {
            return;
        }
        lastClickTime2 = System.currentTimeMillis();
        if (AutoClicker.getInstance().isActive()) {
            bar.stopRunningPlan();
        } else {
            List<TargetView> list = RunnerHolder.getInstance().getRunner().getItems();
            Log.e("doClick======", "list.size()==" + list.size());
            if (list == null || list.size() == 0) {
                ToastHelper.getInstance().showMessage(bar.activity, "请先添加点位");
                return;
            }
            // Active must be set before updateRunButton so the button switches to 结束 and any
            // scheduled start time shows.
            AutoClicker.getInstance().setActive(true);
            bar.updateRunButton();
            // Unlike runPlan, this path does not check whether the plan is stored before running.
            bar.setButtonsVisible(false);
            RunnerHolder.getInstance().getRunner().refreshSteps();
            PlanStore.sync();
        }
    }
}
