package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.WindowManager;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ContentPanel;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * Full-screen layer under the markers that draws each swipe step's line and arrow. It never takes
 * touches.
 */
public class OverlayWindow extends BaseFloatingWindow<ContentPanel> {

    public OverlayWindow() {
        super(new ContentPanel(AutoClicker.getInstance().getActivity()));
        position = new int[]{0, 0};
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * remove false adds the step's line once; remove true takes it away.
     */
    public final void addStep(FloatingTargetBean step, boolean remove) {
        if (remove) {
            contentView.getContent().removeTarget(step);
        } else if (!step.isSwipeType()) {
            return;
        } else if (contentView.getContent().findTarget(step.getId()) != step) {
            contentView.getContent().addTarget(step);
        }
    }

    public final void updateStep(FloatingTargetBean step, boolean isStart) {
        redraw();
    }

    public final void clearSteps() {
        contentView.getContent().clear();
    }

    public final void redraw() {
        contentView.getContent().invalidate();
    }
}
