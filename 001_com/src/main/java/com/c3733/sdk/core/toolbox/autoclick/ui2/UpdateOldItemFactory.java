/*
 * Builds the "update old plan" tab with tag 1 and stores it in the owner's overwriteSaveTab field.
 * It then styles the tab and attaches the save-tab handling through PlanSetupView's static
 * helpers.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewWithParams;

import java.util.List;

final class UpdateOldItemFactory implements ViewProvider {
    private Context context;
    private PlanSetupView owner;

    UpdateOldItemFactory(PlanSetupView view, Context context2) {
        this.owner = view;
        this.context = context2;
    }

    @Override
    public final ViewWithParams provideView() {
        this.owner.overwriteSaveTab = new TextView(this.context);
        this.owner.overwriteSaveTab.setTag(Integer.valueOf(1));
        this.owner.overwriteSaveTab.setText("更新旧方案");
        // The hint repeats the label, so when the text is cleared below, the same words still
        // show, drawn as hint text.
        this.owner.overwriteSaveTab.setHint("更新旧方案");
        PlanSetupView.styleSaveTab(this.owner, context, this.owner.overwriteSaveTab);
        // A null or empty plan list clears the text, but the save-tab listener is still set below,
        // and ToggleSchemeListener refuses that choice with a toast.
        List<FloatingPointPlanBean> cachedPlans = PlanStore.getInstance().loadPlans(this.owner.getContext());
        if (cachedPlans == null || cachedPlans.isEmpty()) {
            this.owner.overwriteSaveTab.setText("");
        }
        PlanSetupView.setSaveTabListener(this.owner, this.owner.overwriteSaveTab);
        return new ViewWithParams(this.owner.overwriteSaveTab);
    }
}
