/*
 * Switches the save target when a save tab is clicked, reading the tab's Integer tag: 0 means a
 * new plan, anything else means overwriting an old one. Overwrite is refused with a toast when
 * PlanStore holds no plans. Otherwise it updates saveType, the extra panel, script-name visibility
 * and the tab styling, then passes the mode to the state listener.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.view.View;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;

import java.util.List;

/**
 * 方案切换监听器
 */
final class ToggleSchemeListener implements View.OnClickListener {
    private TextView clickedView;
    private PlanSetupView owner;

    ToggleSchemeListener(PlanSetupView view, TextView textView) {
        this.owner = view;
        this.clickedView = textView;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;

        if (((Integer) clickedView.getTag()).intValue() == 0) {
            this.owner.saveType = 0;
            this.owner.extraPanel.setVisibility(View.GONE);
            this.owner.scriptNameRow.setVisibility(View.VISIBLE);
            this.owner.scriptNameLabel.setVisibility(View.VISIBLE);
            z = true;
        } else {
            List<FloatingPointPlanBean> cachedPlans = PlanStore.getInstance().loadPlans(this.owner.getContext());
            // Returns before touching saveType, so a refused choice leaves the previous mode and
            // its panels as they were.
            if (cachedPlans == null || cachedPlans.isEmpty()) {
                ToastHelper.getInstance().showMessage(this.owner.getContext(), "暂无旧方案可选");
                return;
            }
            this.owner.saveType = 1;
            this.owner.extraPanel.setVisibility(View.VISIBLE);
            // When overwriting, the script name appears only once an old plan name has been placed
            // in planNameLabel.
            z = !this.owner.planNameLabel.getText().toString().equals("");
        }
        this.owner.setScriptNameVisible(z);
        this.owner.refreshSaveTabs();
        if (this.owner.stateListener != null) {
            this.owner.stateListener.onModeSelected(this.owner.saveType);
        }
    }
}
