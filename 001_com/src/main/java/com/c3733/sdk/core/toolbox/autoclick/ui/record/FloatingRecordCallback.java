/*
 * Host implementation that only holds the record dialog; the dialog builds its gesture Scheduler
 * around it.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.task.Host;

final class FloatingRecordCallback implements Host {
    private RecordFloatingDialog dialog;

    FloatingRecordCallback(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }
}
