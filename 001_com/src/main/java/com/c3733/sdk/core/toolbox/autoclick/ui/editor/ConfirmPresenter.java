package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SavePlanDialog;

/**
 * Asked when an unsaved plan is closed: "保存" runs the given save action, "不保存" closes the
 * plan's tool without saving.
 */
public final class ConfirmPresenter extends BaseEditorPage<SavePlanDialog> {
    private final FloatingPointPlanBean plan;
    private final View.OnClickListener saveListener;

    public ConfirmPresenter(SavePlanDialog view, FloatingPointPlanBean plan, boolean isStart, View.OnClickListener saveListener) {
        super(view);
        this.plan = plan;
        this.saveListener = saveListener;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                saveListener.onClick(v);
            }
        });
        contentView.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // startDelay holds the plan type: 0 click, 1 record.
                RunnerHolder.getInstance().getRunner().switchMode(plan == null ? 0 : plan.getStartDelay(), true);
            }
        });
    }
}
