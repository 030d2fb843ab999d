package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

/**
 * Bound to the save button of the step list.
 */
final class RunnerClickListener implements View.OnClickListener {
    private ScriptSettingPresenter presenter;

    RunnerClickListener(ScriptSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.showScriptSetting();
    }
}
