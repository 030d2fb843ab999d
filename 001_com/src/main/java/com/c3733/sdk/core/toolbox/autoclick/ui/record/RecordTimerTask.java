/*
 * One-second ticker for the record dialog. While the dialog's state is 1 or 3, each run adds a
 * second, updates the time text and reposts itself 1000 ms later; in any other state it stops by
 * not reposting.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;

final class RecordTimerTask implements Runnable {
    private RecordFloatingDialog owner;

    RecordTimerTask(RecordFloatingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.recordState == 1 || this.owner.recordState == 3) {
            owner.seconds += 1;
            owner.updateTimeText(owner.seconds);
            MainHandler.postDelayed(this, 1000L);
        }
    }
}
