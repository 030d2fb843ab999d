/*
 * Callback pair telling a listener that a target was added to or removed from a plan.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;

public interface PlanListener {

    /**
     * 记录点击（方案的子项）时被新增时
     */
    void onTargetAdded(FloatingTargetBean _info);

    /**
     * 点击记录（方案的子项）被移除时
     */
    void onTargetRemoved(FloatingTargetBean _info);
}
