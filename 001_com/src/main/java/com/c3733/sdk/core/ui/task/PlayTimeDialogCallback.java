/*
 * Dialog listener handed to the online play time hint dialog that TaskClickListener opens for
 * unfinished play_time tasks; it keeps a reference to that click listener.
 */
package com.c3733.sdk.core.ui.task;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

/**
 * @Description 在线领币提示框
 */
final class PlayTimeDialogCallback implements ConfirmListener {

    private TaskClickListener listener;

    PlayTimeDialogCallback(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
