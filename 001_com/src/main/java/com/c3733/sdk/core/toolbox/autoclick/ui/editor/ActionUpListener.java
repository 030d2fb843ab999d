/*
 * Touch listener that dismisses its PlanListPage when a touch ends with ACTION_UP. It returns true
 * for every event, so it consumes the whole gesture and not just the final lift.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.editor;

import android.view.MotionEvent;
import android.view.View;

final class ActionUpListener implements View.OnTouchListener {
    private PlanListPage presenter;

    ActionUpListener(PlanListPage presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.presenter.dismiss();
        }
        return true;
    }
}
