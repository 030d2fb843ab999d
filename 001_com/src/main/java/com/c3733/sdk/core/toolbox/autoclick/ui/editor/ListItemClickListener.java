package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;
import android.widget.AdapterView;

import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

/**
 * A row tap in the step list closes the list and opens that target's editor.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private ScriptSettingPresenter presenter;

    ListItemClickListener(ScriptSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.presenter.dismiss();
        ((TargetView) parent.getItemAtPosition(position)).openEditor();
    }
}
