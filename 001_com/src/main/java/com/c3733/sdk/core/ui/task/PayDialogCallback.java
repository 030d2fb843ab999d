/*
 * Dialog listener handed to the pay hint dialog that TaskClickListener opens for first_pay and
 * pay100 tasks; it keeps a reference to that click listener.
 */
package com.c3733.sdk.core.ui.task;

import com.c3733.sdk.core.ui.floatview.dialog.ConfirmListener;

/**
 * @Description 去充值共用提示框
 */
final class PayDialogCallback implements ConfirmListener {

    private TaskClickListener listener;

    PayDialogCallback(TaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
