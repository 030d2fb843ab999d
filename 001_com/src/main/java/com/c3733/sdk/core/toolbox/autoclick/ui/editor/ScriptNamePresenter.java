package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ScriptNameDialog;

/**
 * Renames a plan and stores it; the name must be set and not used by another plan.
 */
public final class ScriptNamePresenter extends BaseEditorPage<ScriptNameDialog> {
    private final FloatingPointPlanBean plan;
    private final String name;

    public ScriptNamePresenter(ScriptNameDialog view, FloatingPointPlanBean plan, boolean isStart, String name) {
        super(view);
        this.plan = plan;
        this.name = name;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.getNameInput().setText(TextUtils.isEmpty(name) ? plan.planName : name);
        dismissOnClick(contentView.getCancelButton());
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = contentView.getNameInput().getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    ToastHelper.getInstance().showMessage(activity, "请输入方案名称");
                    return;
                }
                if (PlanSelectionManager.hasPlanNameExcept(activity, newName, plan.getPlanId())) {
                    ToastHelper.getInstance().showMessage(activity, "方案名称已存在");
                    return;
                }
                plan.planName = newName;
                PlanStore.getInstance().savePlan(activity, plan);
                dismiss();
            }
        });
    }
}
