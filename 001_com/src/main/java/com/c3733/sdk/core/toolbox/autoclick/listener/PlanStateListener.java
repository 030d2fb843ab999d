package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

/**
 * Callbacks for saving, adding and deleting plans, and other state changes.
 */
public interface PlanStateListener {

    void onPlanSaved(FloatingPointPlanBean value);


    void onPlanAdded(FloatingPointPlanBean planBean);

    void onPlanDeleted(FloatingPointPlanBean planBean);

    void onStateChanged();
}
