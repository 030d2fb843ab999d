/*
 * Editor page for one click plan's settings. The constructor loads the plan's steps, attachContent
 * wires the exit, save and list-item listeners and makes the page the adapter's item listener, and
 * clicking a touch target asks for confirmation before deletion. showScriptSetting persists the
 * plan. A plan whose id is not in the store gets the next index and a built title and is saved as
 * new. Otherwise a fresh bean with its own index and title is passed to copyPlan together with the
 * original.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.util.Log;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.ItemListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ClickSettingsView;

public class ScriptSettingPresenter extends BaseEditorPage<ClickSettingsView> implements ItemListener {
    private final FloatingPointPlanBean script;

    public ScriptSettingPresenter(ClickSettingsView view, FloatingPointPlanBean script) {
        super(view);
        this.script = script;
        // Each getInstance result here is discarded; the PlanSelectionManager and PlanStore
        // methods used are called statically.
        PlanSelectionManager.getInstance();
        PlanSelectionManager.loadPlanSteps(this.script);
    }


    /**
     * Deletion goes through a confirm dialog: the text asks whether to delete the touch point with
     * this step id, and DeleteConfirmCallback receives the target to act on.
     */
    @Override public void onItemClick(TargetView target) {
        RunnerHolder.getInstance().getRunner().showConfirmDialog(String.format("确认要删除触点序号为%s的触点吗？", "" + target.getStep().getId()), new DeleteConfirmCallback(this, target));
    }


    @Override
    public final void attachContent() {
        super.attachContent();
        this.contentView.getExitButton().setOnClickListener(new PresenterClickListener(this));
        this.contentView.getSaveButton().setOnClickListener(new RunnerClickListener(this));
        this.contentView.getListView().setOnItemClickListener(new ListItemClickListener(this));
        // The page registers itself so that target clicks inside adapter rows reach onItemClick.
        this.contentView.getAdapter().setListener(this);
    }

    /**
     * Does nothing when the view has no records. Otherwise it closes the page first, then reloads
     * the steps before deciding between saving a new plan and copying an existing one.
     */
    protected final void showScriptSetting() {
        if (this.contentView.getRecords() != null) {
            this.dismiss();
            PlanSelectionManager.getInstance();
            PlanSelectionManager.loadPlanSteps(this.script);
            PlanStore.getInstance();
            // A plan whose id the store cannot find is treated as new.
            if (PlanStore.findPlanById(this.activity, this.script.getPlanId()) == null) {
                Log.e("showScriptSettingDlg", " new ");
                if (this.script != null) {
                    PlanSelectionManager.getInstance();
                    PlanSelectionManager.assignNextIndex(this.activity, this.script);
                    FloatingPointPlanBean plan = this.script;
                    PlanSelectionManager.getInstance();
                    plan.planName = PlanSelectionManager.buildPlanTitle(this.script);
                }

                RunnerHolder.getInstance().getRunner().savePlan(this.script, false, false);
            } else {
                Log.e("showScriptSettingDlg", " old");
                // A stored plan is not saved over here. A new bean receives its own index and
                // title and the original's targetBeans, and copyPlan is given both the copy and
                // the original.
                FloatingPointPlanBean copy = new FloatingPointPlanBean();
                PlanSelectionManager.getInstance();
                PlanSelectionManager.assignNextIndex(this.activity, copy);
                PlanSelectionManager.getInstance();
                copy.planName = PlanSelectionManager.buildPlanTitle(copy);
                copy.setTargetBeans(this.script.targetBeans);
                RunnerHolder.getInstance().getRunner().copyPlan(copy, this.script, true, false, false);
            }
        }
    }
}
