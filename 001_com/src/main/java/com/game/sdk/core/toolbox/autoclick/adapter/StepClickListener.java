/*
 * Passes a click on a step row's delete icon to the adapter's ItemListener with that row's
 * TargetView, and does nothing when no listener is set.
 */
package com.game.sdk.core.toolbox.autoclick.adapter;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;

final class StepClickListener implements View.OnClickListener {
    private StepAdapter adapter;

    private int index;

    private TargetView step;

    StepClickListener(StepAdapter adapter, int index, TargetView step) {
        this.adapter = adapter;
        this.index = index;
        this.step = step;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(step);
        }
    }
}
