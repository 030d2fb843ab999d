/*
 * Declares two callbacks for a FloatingPointPlanBean, one when attached and one when detached.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener2;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

public interface PlanListener {

    public void onPlanAttached(FloatingPointPlanBean floatingPointPlanBean);

    public void onPlanDetached(FloatingPointPlanBean floatingPointPlanBean);

}
