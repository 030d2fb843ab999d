package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.listener.ResultListener;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SchemeTimePickerView;

/**
 * Picks a start time (HH:mm:ss) on three wheels, starting at the given time.
 */
public final class ScriptNamePage extends BaseEditorPage<SchemeTimePickerView> {
    private final String time;
    private final ResultListener listener;

    public ScriptNamePage(SchemeTimePickerView view, String time, ResultListener listener) {
        super(view);
        this.time = time;
        this.listener = listener;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.setTime(time);
        dismissOnClick(contentView.getCancelButton());
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onResult(time, contentView.getHourPicker().getSelectionItem() + ":"
                        + contentView.getMinutePicker().getSelectionItem() + ":"
                        + contentView.getSecondPicker().getSelectionItem(), null);
            }
        });
    }
}
