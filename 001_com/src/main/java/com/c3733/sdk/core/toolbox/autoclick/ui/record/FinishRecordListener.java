/*
 * Handles the floating record dialog's finish button. It reads the button's tag as an integer
 * flag, moves the dialog to state 2, and passes the elapsed seconds, the dialog and the flag to
 * ActionRecorder.startPlay. It then stops the record timer and refreshes the play button.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.MainHandler;

final class FinishRecordListener extends ThrottledClickListener {
    private RecordFloatingDialog dialog;

    FinishRecordListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSafeClick() {
        int tagValue;
        // A missing tag or one that is not an Integer falls back to 0. Only a tag of 1 makes the
        // flag passed to startPlay true.
        Object tag = this.dialog.contentView.getFinishButton().getTag();
        if (tag != null) {
            try {
                tagValue = (Integer) tag;
            } catch (Throwable e) {
                e.printStackTrace();
                tagValue = 0;
            }
        } else {
            tagValue = 0;
        }

        this.dialog.recordState = 2;
        ActionRecorder recorder = ActionRecorder.getInstance();
        int elapsed = this.dialog.seconds;
        boolean tagged;
        if (tagValue == 1) {
            tagged = true;
        } else {
            tagged = false;
        }

        recorder.startPlay(elapsed, this.dialog, tagged);
        // Cancelling and clearing timerTask removes RecordTimerTask's pending repost, and seconds
        // is zeroed for the next recording. The elapsed value was read above, before this reset.
        if (this.dialog.timerTask != null) {
            MainHandler.cancel(this.dialog.timerTask);
            this.dialog.timerTask = null;
            this.dialog.seconds = 0;
        }

        this.dialog.refreshPlayButton();
    }
}
