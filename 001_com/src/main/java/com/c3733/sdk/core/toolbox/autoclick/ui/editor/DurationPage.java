package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.ui2.LongPressDialog;

/**
 * Asks the press time of a new long-press target, then adds it.
 */
public final class DurationPage extends BaseEditorPage<LongPressDialog> {
    private final FloatingPointPlanBean plan;

    public DurationPage(LongPressDialog view, FloatingPointPlanBean plan) {
        super(view);
        this.plan = plan;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        dismissOnClick(contentView.getCancelButton());
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingTargetBean target = new FloatingTargetBean();
                target.setClickType(1);
                target.setPressTime(ProxyUtils.parseIntOrZero(contentView.getDurationInput().getText().toString().trim()));
                dismiss();
                RunnerHolder.getInstance().getRunner().refreshItemAsync(target, false);
            }
        });
    }
}
