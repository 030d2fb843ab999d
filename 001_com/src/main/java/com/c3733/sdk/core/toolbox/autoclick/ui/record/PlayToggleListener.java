/*
 * Toggles playback from the record dialog's play button. It sets the bar status to 3, flips the
 * dialog's looping flag and stores the matching state, sends the new flag to ActionRecorder and
 * refreshes the play button.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;

final class PlayToggleListener extends ThrottledClickListener {
    private RecordFloatingDialog dialog;

    PlayToggleListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSafeClick() {
        ProxyUtils.logError("===========>>>>>>>>>>>> 点击播放 <<<<<<<<<<<<<<<+++++++++++++++++");
        this.dialog.contentView.setStatus(3);
        RecordFloatingDialog target;
        // If looping was true it becomes false, with state 3 and playback 0; otherwise it becomes
        // true, with state 4 and playback 1. State 3 is the only one refreshPlayButton treats as
        // active.
        if (this.dialog.looping) {
            target = this.dialog;
            target.recordState = 3;
            target.looping = false;
            this.dialog.contentView.setPlayback(0);
        } else {
            target = this.dialog;
            target.recordState = 4;
            target.looping = true;
            this.dialog.contentView.setPlayback(1);
        }

        // The flag is read after the flip, so play state 1 means looping is now on.
        ActionRecorder.getInstance().setPlayState(this.dialog.looping ? 1 : 0);
        this.dialog.refreshPlayButton();
    }
}
