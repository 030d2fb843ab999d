package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.listener.SimpleCallback;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ConfirmDeleteDialog;

/**
 * Shows a confirm question; "确定" runs the callback.
 */
public final class TextInputPage extends BaseEditorPage<ConfirmDeleteDialog> {
    private final String message;
    private final SimpleCallback callback;

    public TextInputPage(ConfirmDeleteDialog view, String message, SimpleCallback callback) {
        super(view);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.getContentText().setText(message);
        dismissOnClick(contentView.getCancelButton());
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onDone();
            }
        });
    }
}
