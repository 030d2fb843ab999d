package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.game.sdk.core.toolbox.autoclick.adapter.PlanAdapter;

/**
 * The plan list ("我的方案") with a close button and a button to create a new plan.
 */
public final class CreatePlanView extends BaseDialog {
    private final PlanListView planList;
    private final TextView closeButton;
    private final TextView createButton;

    public CreatePlanView(Context context) {
        super(context);
        LinearLayout card = CardLayout.attachCard(this, context, "我的方案");
        planList = new PlanListView(context);
        planList.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().dpToPx(240.0F)));
        card.addView(planList);
        TextView[] buttons = CardLayout.addButtons(card, context);
        closeButton = buttons[0];
        createButton = buttons[1];
        closeButton.setText("关闭");
        createButton.setText("新建方案");
    }

    public final PlanListView getPlanList() {
        return planList;
    }

    public final TextView getCloseButton() {
        return closeButton;
    }

    public final TextView getCreateButton() {
        return createButton;
    }

    /**
     * A ListView whose adapter is always the plan adapter.
     */
    public static final class PlanListView extends ListView {
        PlanListView(Context context) {
            super(context);
        }

        @Override
        public PlanAdapter getAdapter() {
            return (PlanAdapter) super.getAdapter();
        }
    }
}
