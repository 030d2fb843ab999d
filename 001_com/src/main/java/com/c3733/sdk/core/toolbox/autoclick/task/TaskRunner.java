package com.c3733.sdk.core.toolbox.autoclick.task;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.session.SessionManager;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.support.Action;

/**
 * Runs one target off the main thread: waits a random delay between the target's two delays,
 * performs its clicks or swipe, then hands the chain on through the notifier.
 */
final class TaskRunner implements Action {
    private final ClickPlayer player;
    private final SingleTaskListener listener;
    private final int index;
    private final ActionNotifier notifier;

    TaskRunner(ClickPlayer player, SingleTaskListener listener, int index, ActionNotifier notifier) {
        this.player = player;
        this.listener = listener;
        this.index = index;
        this.notifier = notifier;
    }

    @Override
    public void perform() {
        TargetView marker = player.tasks.get(index);
        FloatingTargetBean target = marker.getStep();
        if (marker.isSwipeEnd()) {
            // A swipe plays at its start marker; its end marker only hands on to the next target.
            player.handler.post(notifier);
            return;
        }
        long delay = RandomLayoutHelper.getInstance().nextLongInRange(target.getDelayMillis(), target.getDelayTwoMillis());
        if (delay > 0) {
            SessionManager.getInstance().createSession(delay).pause();
        }
        if (!AutoClicker.getInstance().isActive()) {
            return;
        }
        ClickPlayer.doClick(player, target, listener);
        player.handler.post(notifier);
    }
}
