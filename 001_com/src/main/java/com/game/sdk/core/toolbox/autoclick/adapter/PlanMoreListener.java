/*
 * Opens the row's popup menu anchored at the more icon, with a PopupCallback that turns the menu
 * choices into run or delete requests for this row's plan.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.overlay.PopupMenuHelper;

final class PlanMoreListener implements View.OnClickListener {
    /**
     * Package-private and final so PopupCallback can read this field and plan.
     */
    final PlanAdapter adapter;

     final  FloatingPointPlanBean plan;


    PlanMoreListener(PlanAdapter adapter, FloatingPointPlanBean plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(View anchorView) {
        new PopupMenuHelper().show(anchorView.getContext(), anchorView, 2, new PopupCallback(this));
    }
}
