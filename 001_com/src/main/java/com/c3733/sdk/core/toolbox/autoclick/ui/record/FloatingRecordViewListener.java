package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ControlBarCallback;

/**
 * Callbacks from the control bar's close action.
 */
final class FloatingRecordViewListener implements ControlBarCallback {
    private RecordFloatingDialog dialog;

    FloatingRecordViewListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returning false lets every close request reach onClose.
     */
    @Override
    public final boolean interceptClose() {
        return false;
    }

    @Override
    public final void onClose() {
        // Closing removes the window and then finishes recording in ActionRecorder.
        this.dialog.removeFromWindow();
        ActionRecorder.getInstance().finishRecording();
    }
}
