/*
 * Callback that receives a plan paired with an int index when they change.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

public interface IndexedPlanListener {

    void onPlanChanged(int _index, FloatingPointPlanBean _plan);
}
