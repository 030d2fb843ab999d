package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.PlanSelectListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ScriptSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the stored plan of the same type that a save overwrites.
 */
public final class PlanSelectPage extends BaseEditorPage<ScriptSelectDialog> {
    private final FloatingPointPlanBean plan;
    private final PlanSelectListener listener;

    public PlanSelectPage(ScriptSelectDialog view, FloatingPointPlanBean plan, PlanSelectListener listener) {
        super(view);
        this.plan = plan;
        this.listener = listener;
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        final List<FloatingPointPlanBean> plans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (FloatingPointPlanBean stored : PlanStore.loadPlans(activity)) {
            if (plan == null || stored.getStartDelay() == plan.getStartDelay()) {
                plans.add(stored);
                names.add(stored.planName);
            }
        }
        contentView.getPlanList().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        contentView.getPlanList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onPlanSelected(plans.get(position));
            }
        });
        dismissOnClick(contentView.getCancelButton());
    }
}
