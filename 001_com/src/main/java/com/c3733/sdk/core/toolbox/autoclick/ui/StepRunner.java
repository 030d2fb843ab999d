package com.c3733.sdk.core.toolbox.autoclick.ui;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;

/**
 * Posted by refreshAllAsync: shows or hides the markers on the main thread.
 */
final class StepRunner implements Runnable {
    private final FloatingController owner;
    private final boolean hidden;
    private final FloatingTargetBean step;

    StepRunner(FloatingController owner, boolean hidden, FloatingTargetBean step) {
        this.owner = owner;
        this.hidden = hidden;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step == null) {
            owner.refreshItems(hidden, null);
        } else {
            owner.updateItems(step, hidden);
        }
    }
}
