/*
 * Starts a recording from the floating dialog's record button. It sets state 1 and bar status 1,
 * calls ActionRecorder.startRecording, then runs a new RecordTimerTask at once and keeps it in the
 * dialog so the finish button can cancel it.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;

final class StartRecordListener extends ThrottledClickListener {
    private RecordFloatingDialog dialog;

    StartRecordListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSafeClick() {
        // State 1 is set before the timer runs, because RecordTimerTask ticks only in states 1 and
        // 3 and would otherwise stop after its first run.
        this.dialog.recordState = 1;
        ProxyUtils.logError(">>>>>>>>>>> onClick start record <<<<<<<<<<<");
        this.dialog.contentView.setStatus(1);
        ActionRecorder.getInstance().startRecording();
        this.dialog.timerTask = new RecordTimerTask(this.dialog);
        MainHandler.runNow(this.dialog.timerTask);
        this.dialog.refreshPlayButton();
    }
}
