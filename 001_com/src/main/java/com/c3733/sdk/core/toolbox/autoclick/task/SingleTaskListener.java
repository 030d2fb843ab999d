package com.c3733.sdk.core.toolbox.autoclick.task;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.game.sdk.core.toolbox.autoclick.listener.TargetClickListener;

/**
 * Shows a target's pressed icon while its tap is sent and its normal icon once the tap's interval
 * is over. Icons change on the main thread.
 */
final class SingleTaskListener implements TargetClickListener, Runnable {
    private final ClickPlayer player;
    private final TargetView targetView;
    private boolean pressed;

    SingleTaskListener(ClickPlayer player, TargetView targetView) {
        this.player = player;
        this.targetView = targetView;
    }

    @Override
    public void onTargetClicked(FloatingTargetBean target) {
        pressed = true;
        player.handler.post(this);
    }

    @Override
    public void onTargetFinished(FloatingTargetBean target) {
        pressed = false;
        player.handler.post(this);
    }

    @Override
    public void run() {
        if (targetView == null) {
            return;
        }
        if (pressed) {
            targetView.refreshPressIcon();
        } else {
            targetView.refreshClickIcon();
        }
    }
}
