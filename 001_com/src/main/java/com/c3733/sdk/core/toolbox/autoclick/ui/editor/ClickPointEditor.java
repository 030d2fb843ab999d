package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.TimingListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.EditPanel;

import static com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils.parseIntOrZero;

/**
 * Edits one target: pre-delay range, press time, swipe duration range, click count, interval
 * range and random offset; or deletes it.
 */
public final class ClickPointEditor extends BaseEditorPage<EditPanel> {
    private final FloatingTargetBean step;
    private final TimingListener listener;

    public ClickPointEditor(EditPanel view, FloatingTargetBean step, TimingListener listener) {
        super(view);
        this.step = step;
        this.listener = listener;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.getPreDelayOption().setFirstValue(String.valueOf(step.getDelayMillis()));
        contentView.getPreDelayOption().setSecondValue(String.valueOf(step.getDelayTwoMillis()));
        contentView.getRepeatCountOption().setFirstValue(String.valueOf(step.getPressTime()));
        contentView.getSlideDurationOption().setFirstValue(String.valueOf(step.getMinSwipeDuration()));
        contentView.getSlideDurationOption().setSecondValue(String.valueOf(step.getMaxSwipeDuration()));
        contentView.getSlideDurationOption().setVisibility(step.isSwipeType() ? View.VISIBLE : View.GONE);
        contentView.getClickCountOption().setFirstValue(String.valueOf(step.getClickTimes()));
        contentView.getIntervalOption().setFirstValue(String.valueOf(step.getClickInterval()));
        contentView.getIntervalOption().setSecondValue(String.valueOf(step.getClickTwoInterval()));
        contentView.getFlagOption().setFirstValue(String.valueOf(step.getRandomOffset()));
        contentView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onTimingStart();
            }
        });
        contentView.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onTimingUpdated(
                        parseIntOrZero(contentView.getPreDelayOption().getFirstValue()),
                        parseIntOrZero(contentView.getPreDelayOption().getSecondValue()),
                        parseIntOrZero(contentView.getRepeatCountOption().getFirstValue()),
                        parseIntOrZero(contentView.getClickCountOption().getFirstValue()),
                        parseIntOrZero(contentView.getIntervalOption().getFirstValue()),
                        parseIntOrZero(contentView.getIntervalOption().getSecondValue()),
                        parseIntOrZero(contentView.getFlagOption().getFirstValue()),
                        parseIntOrZero(contentView.getSlideDurationOption().getFirstValue()),
                        parseIntOrZero(contentView.getSlideDurationOption().getSecondValue()));
                PlanStore.sync();
            }
        });
        contentView.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                RunnerHolder.getInstance().getRunner().deleteStep(step.getId());
                listener.onTimingStart();
                PlanStore.sync();
            }
        });
    }
}
