/*
 * Callback that receives the plan that has been selected.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

public interface PlanSelectListener {

    void onPlanSelected(FloatingPointPlanBean _plan);
}
