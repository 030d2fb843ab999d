package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.AddFunctionDialog;

/**
 * Chooses the kind of target to add: tap, double tap, long press (asks the press time next) or
 * swipe.
 */
public final class ActionMenuPage extends BaseEditorPage<AddFunctionDialog> implements View.OnClickListener {
    private final FloatingPointPlanBean plan;

    public ActionMenuPage(AddFunctionDialog view, FloatingPointPlanBean plan) {
        super(view);
        this.plan = plan;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.getClickButton().setOnClickListener(this);
        contentView.getDoubleClickButton().setOnClickListener(this);
        contentView.getLongPressButton().setOnClickListener(this);
        contentView.getSwipeButton().setOnClickListener(this);
        contentView.getCancelButton().setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        if (view == contentView.getLongPressButton()) {
            RunnerHolder.getInstance().getRunner().addCommand(plan);
            return;
        }
        FloatingTargetBean target = new FloatingTargetBean();
        if (view == contentView.getClickButton()) {
            target.setClickType(0);
        } else if (view == contentView.getDoubleClickButton()) {
            target.setClickType(0);
            target.setClickTimes(2);
        } else if (view == contentView.getSwipeButton()) {
            target.setClickType(2);
        } else {
            return;
        }
        RunnerHolder.getInstance().getRunner().refreshItemAsync(target, false);
    }
}
