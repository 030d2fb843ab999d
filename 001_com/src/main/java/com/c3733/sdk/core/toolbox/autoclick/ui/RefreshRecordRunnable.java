/*
 * Posted 100 ms after the record dialog is shown, so the start hint is anchored to that dialog's
 * content view once it exists.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;

final class RefreshRecordRunnable implements Runnable {
    private FloatingController owner;

    RefreshRecordRunnable(FloatingController aOwner) {
        owner = aOwner;
    }

    @Override
    public final void run() {
        ActionRecorder.getInstance().showStartHint(owner.recordWindow.getContentView());
    }
}
