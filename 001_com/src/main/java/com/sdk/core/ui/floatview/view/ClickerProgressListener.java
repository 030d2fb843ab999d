package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.ProgressListener;

/** The auto-clicker opened from the tool grid: when a run starts, the float menu closes. */
final class ClickerProgressListener implements ProgressListener {
    private final FloatMenuView owner;

    ClickerProgressListener(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged() {
        owner.requestClose();
    }

    @Override
    public final void onPlanIndexed(FloatingPointPlanBean plan, int progress) {
    }
}
