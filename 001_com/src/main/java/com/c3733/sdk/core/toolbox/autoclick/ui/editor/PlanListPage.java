package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.IndexedPlanListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.PlanStateListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.ui2.CreatePlanView;
import com.game.sdk.core.toolbox.autoclick.adapter.PlanAdapter;

/**
 * The list of saved plans: start one, open its settings (update it or save a copy), delete it
 * after a confirm, or create a new plan.
 */
public final class PlanListPage extends BaseEditorPage<CreatePlanView> implements PlanStateListener {

    public PlanListPage(CreatePlanView view) {
        super(view);
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        PlanAdapter adapter = new PlanAdapter(activity, 0, PlanStore.loadPlans(activity));
        adapter.setListener(this);
        contentView.getPlanList().setAdapter(adapter);
        // Plans saved from the settings page show up here at once.
        ProxyUtils.getInstance().register("PlanListPage", new IndexedPlanListener() {
            @Override
            public void onPlanChanged(int type, FloatingPointPlanBean plan) {
                PlanAdapter rows = contentView.getPlanList().getAdapter();
                for (int i = 0; i < rows.getCount(); i++) {
                    if (rows.getItem(i).getPlanId() == plan.getPlanId()) {
                        rows.remove(rows.getItem(i));
                        if (type != 2) {
                            rows.insert(plan, i);
                        }
                        return;
                    }
                }
                if (type == 0) {
                    rows.add(plan);
                }
            }
        });
        contentView.setOnTouchListener(new ActionUpListener(this));
        dismissOnClick(contentView.getCloseButton());
        contentView.getCreateButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                RunnerHolder.getInstance().getRunner().showRecordFirstPage();
            }
        });
    }

    @Override
    public final void deletePlan(FloatingPointPlanBean plan) {
        RunnerHolder.getInstance().getRunner().showConfirmDialog(String.format("确认删除方案“%s”？", plan.planName),
                new DeleteConfirmCallback2(this, plan));
    }

    /**
     * Opens the settings of the plan: the stored plan is preselected to be updated; saving "as
     * new" stores a copy under a new id.
     */
    @Override
    public final void duplicatePlan(FloatingPointPlanBean plan) {
        FloatingPointPlanBean copy = plan.copy();
        copy.setStartTimes(null);
        PlanSelectionManager.assignNextIndex(activity, copy);
        copy.planName = PlanSelectionManager.buildPlanTitle(copy);
        RunnerHolder.getInstance().getRunner().copyPlan(copy, plan, false, false, false);
    }

    @Override
    public final void runPlan(FloatingPointPlanBean plan) {
        PlanSelectionManager.getInstance().startPlan(plan.copy());
        onPlanStarted();
    }

    @Override
    public final void onPlanStarted() {
        dismiss();
    }
}
