/*
 * Builds the single-line label that shows the chosen old plan's name and stores it in the owner's
 * planNameLabel field. ToggleSchemeListener later reads that field's text to decide whether the
 * script-name row is shown.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.ViewInfo;
import com.c3733.sdk.core.toolbox.autoclick.task.ViewProvider2;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

final class InputItemFactory implements ViewProvider2 {
    private Context context;
    private PlanSetupView owner;

    InputItemFactory(PlanSetupView view, Context context2) {
        this.owner = view;
        this.context = context2;
    }

    @Override
    public final ViewInfo getViewInfo() {
        // Each call replaces the owner's field, so only the most recently built label is tracked.
        this.owner.planNameLabel = new TextView(this.context);
        this.owner.planNameLabel.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.owner.planNameLabel.setBackground(null);
        // Text size unit 2 is scaled pixels (sp).
        this.owner.planNameLabel.setGravity(Gravity.CENTER_VERTICAL);
        this.owner.planNameLabel.setPadding(Dimens.dimen15, 0, 0, 0);
        this.owner.planNameLabel.setTextColor(-15592942);
        // The hint reads "Please select an old plan" and shows while the label holds no text.
        this.owner.planNameLabel.setHint("请选择旧方案");
        this.owner.planNameLabel.setMaxLines(1);
        this.owner.planNameLabel.setTextSize(2, 14.0f);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER.
        this.owner.planNameLabel.setInputType(2);
        return new ViewInfo(this.owner.planNameLabel);
    }
}
