/*
 * Drag callback for the record dialog's control bar. When the bar is dragged into the close area,
 * it removes the dialog from the window and then tells ActionRecorder to finish recording.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.DragCallback;

final class FloatingRecordViewListener implements DragCallback {
    private RecordFloatingDialog dialog;

    FloatingRecordViewListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returning false lets every close request reach onCloseAreaReached.
     */
    @Override
    public final boolean isBlocked() {
        return false;
    }

    @Override
    public final void onCloseAreaReached() {
        this.dialog.removeFromWindow();
        ActionRecorder.getInstance().finishRecording();
    }
}
