package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

/**
 * Actions of a row of the plan list: start, settings (duplicate), run from the menu, delete.
 */
public interface PlanStateListener {

    void deletePlan(FloatingPointPlanBean plan);

    void duplicatePlan(FloatingPointPlanBean plan);

    void runPlan(FloatingPointPlanBean plan);

    void onPlanStarted();
}
