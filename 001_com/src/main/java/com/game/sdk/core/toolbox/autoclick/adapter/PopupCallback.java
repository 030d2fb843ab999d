/*
 * Maps a plan row's more-menu to actions: the first item asks the adapter's listener to run the
 * row's plan, and the second asks it to delete the plan. Only the delete path syncs the plan store
 * afterwards.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import com.c3733.sdk.core.toolbox.autoclick.manager.PlanStore;
import com.c3733.sdk.core.toolbox.autoclick.overlay.MenuCallback;

final class PopupCallback implements MenuCallback {
    private PlanMoreListener owner;

    PopupCallback(PlanMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFirstItemClick() {
        if (owner.adapter.listener != null) {
            owner.adapter.listener.runPlan(owner.plan);
        }
    }

    @Override
    public final void onSecondItemClick() {
        if (owner.adapter.listener != null) {
            owner.adapter.listener.deletePlan(owner.plan);
        }
        PlanStore.sync();
    }
}
