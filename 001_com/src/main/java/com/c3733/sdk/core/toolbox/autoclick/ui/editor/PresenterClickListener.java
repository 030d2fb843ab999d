/*
 * Click listener that dismisses its ScriptSettingPresenter; the presenter attaches it to the
 * settings view's exit button.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {
    private ScriptSettingPresenter presenter;

    PresenterClickListener(ScriptSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.dismiss();
    }
}
