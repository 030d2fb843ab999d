/*
 * Posted through MainHandler after PlanDeleteRunnable has saved; it dispatches code 2 with the
 * deleted plan through ProxyUtils.
 */
package com.c3733.sdk.core.toolbox.autoclick.manager;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

final class PlanDeletedRunnable implements Runnable {
    private PlanDeleteRunnable deleteRunnable;

    PlanDeletedRunnable(PlanDeleteRunnable planDeleteRunnable) {
        this.deleteRunnable = planDeleteRunnable;
    }

    @Override
    public final void run() {
        ProxyUtils.getInstance().dispatch(2, deleteRunnable.plan);
    }
}
