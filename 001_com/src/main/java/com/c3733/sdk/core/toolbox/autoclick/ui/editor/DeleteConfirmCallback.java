package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import com.c3733.sdk.core.toolbox.autoclick.listener.SimpleCallback;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

/**
 * Runs after the user confirms deleting one target from the step list: the step goes, later
 * steps move up one number.
 */
final class DeleteConfirmCallback implements SimpleCallback {
    private ScriptSettingPresenter presenter;
    private TargetView target;

    DeleteConfirmCallback(ScriptSettingPresenter presenter, TargetView target) {
        this.presenter = presenter;
        this.target = target;
    }

    @Override
    public final void onDone() {
        this.presenter.contentView.getAdapter().remove(this.target);
        RunnerHolder.getInstance().getRunner().deleteStep(this.target.getStep().getId());
        this.presenter.contentView.getAdapter().notifyDataSetChanged();
        PlanStore.sync();
    }
}
