package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.PlanSelectListener;
import com.c3733.sdk.core.toolbox.autoclick.listener.ResultListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanSelectionManager;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui2.OnModeSelectedListener;
import com.c3733.sdk.core.toolbox.autoclick.ui2.PlanSetupView;

/**
 * Saves a plan with its loop and start settings: as a new plan under plan's id and the typed
 * name (save type 0), or over an old plan (save type 1: oldPlan, or the one picked from the list),
 * which keeps its id. loadSteps takes the targets or the recording from the running tool first.
 */
public final class ScriptSettingsPresenter extends BaseEditorPage<PlanSetupView>
        implements OnModeSelectedListener, PlanSelectListener, ResultListener {
    private final FloatingPointPlanBean plan;
    private FloatingPointPlanBean oldPlan;
    private final boolean loadSteps;

    public ScriptSettingsPresenter(PlanSetupView view, FloatingPointPlanBean plan, FloatingPointPlanBean oldPlan,
                                   boolean loadSteps, boolean isDragType, boolean isCanOnlySingle) {
        super(view);
        this.plan = plan;
        this.oldPlan = oldPlan;
        this.loadSteps = loadSteps;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        contentView.setStateListener(this);
        dismissOnClick(contentView.getCancelButton());
        contentView.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        contentView.getTimeInfoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunnerHolder.getInstance().getRunner().addFindImage(contentView.getStartTime(), ScriptSettingsPresenter.this);
            }
        });
        contentView.getExtraPanel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunnerHolder.getInstance().getRunner().addWait(plan, ScriptSettingsPresenter.this);
            }
        });
        if (oldPlan != null) {
            contentView.showPlan(oldPlan);
            contentView.setPlanName(oldPlan.planName);
            contentView.triggerOverwriteSave(oldPlan.getPlanId());
        } else {
            contentView.showPlan(plan);
        }
    }

    /**
     * The name field shows the new plan's name on "save as new" and the old plan's on "update".
     */
    @Override
    public final void onModeSelected(int saveType) {
        if (saveType == 0) {
            contentView.setPlanName(plan.planName);
        } else if (oldPlan != null) {
            contentView.setPlanName(oldPlan.planName);
        }
    }

    @Override
    public final void onPlanSelected(FloatingPointPlanBean selected) {
        oldPlan = selected;
        contentView.showPlan(selected);
        contentView.setPlanName(selected.planName);
        contentView.setScriptNameVisible(true);
    }

    /**
     * A time from the wheel picker, "HH:mm:ss".
     */
    @Override
    public final void onResult(String pieceID, String value, String interval) {
        String[] parts = value.split(":");
        if (parts.length == 3) {
            contentView.setStartTime(parts[0], parts[1], parts[2]);
        }
    }

    final void save() {
        boolean overwrite = contentView.getSaveType() == 1;
        if (overwrite && oldPlan == null) {
            ToastHelper.getInstance().showMessage(activity, "请选择旧方案");
            return;
        }
        FloatingPointPlanBean target = overwrite ? oldPlan : plan;
        String name = contentView.getPlanName();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.getInstance().showMessage(activity, "请输入方案名称");
            return;
        }
        if (PlanSelectionManager.hasPlanNameExcept(activity, name, target.getPlanId())) {
            ToastHelper.getInstance().showMessage(activity, "方案名称已存在");
            return;
        }
        if (loadSteps) {
            PlanSelectionManager.loadPlanSteps(plan);
        }
        if (overwrite && target != plan) {
            target.setTargetBeans(plan.targetBeans);
            if (plan.getEndTime() != null) {
                target.setEndTime(plan.getEndTime());
            }
        }
        target.planName = name;
        target.setLooperType(contentView.getLoopType());
        target.setLooperCount(contentView.getLoopCount());
        target.setPlanLooperTime(contentView.getInterval());
        target.setStartMode(contentView.getStartType());
        target.setStartTime(contentView.getStartTime());
        target.setStartTimes(null);
        PlanStore.getInstance().savePlan(activity, target);
        ToastHelper.getInstance().showMessage(activity, "保存成功");
        dismiss();
    }
}
