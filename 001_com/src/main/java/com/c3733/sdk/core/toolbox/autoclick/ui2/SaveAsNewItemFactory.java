/*
 * Builds the "save as new plan" tab with tag 0 and stores it in the owner's defaultSaveTab field.
 * It then styles the tab and attaches the save-tab handling through PlanSetupView's static
 * helpers.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewWithParams;

final class SaveAsNewItemFactory implements ViewProvider {
    private Context context;
    private PlanSetupView owner;

    SaveAsNewItemFactory(PlanSetupView view, Context context2) {
        this.owner = view;
        this.context = context2;
    }

    @Override
    public final ViewWithParams provideView() {
        this.owner.defaultSaveTab = new TextView(this.context);
        // ToggleSchemeListener reads tag 0 as the save-as-new choice, which sets saveType 0.
        this.owner.defaultSaveTab.setTag(Integer.valueOf(0));
        this.owner.defaultSaveTab.setText("另存为新方案");
        PlanSetupView.styleSaveTab(this.owner, context, this.owner.defaultSaveTab);
        PlanSetupView.setSaveTabListener(this.owner, this.owner.defaultSaveTab);
        return new ViewWithParams(this.owner.defaultSaveTab);
    }
}
