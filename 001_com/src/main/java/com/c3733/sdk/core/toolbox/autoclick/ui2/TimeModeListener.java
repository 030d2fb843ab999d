/*
 * Handles a click on a start-mode tab. It stores the clicked view's tag as the owner's startType
 * and shows or hides the time label. It then refreshes the tabs, notifies the update listener, and
 * finally fills the label with the stored time for that mode.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * 定时模式监听器
 */
final class TimeModeListener implements View.OnClickListener {
    private TextView tagView;
    private PlanSetupView owner;

    TimeModeListener(PlanSetupView view, TextView textView) {
        this.owner = view;
        this.tagView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's tag must be an Integer; a null tag makes the unboxing throw
        // NullPointerException.
        int i = (Integer) view.getTag();
        owner.startType = i;
        if (i == 1) {
            owner.timeInfoView.setVisibility(View.GONE);
        } else {
            owner.timeInfoView.setVisibility(View.VISIBLE);
        }
        owner.refreshStartTabs();
        if (owner.updateListener != null) {
            owner.updateListener.onContentChanged();
        }
        // Mode 2 shows startTimes[0] and mode 3 shows startTimes[1]; any other mode keeps the
        // label's current text.
        if (i == 2) {
            owner.timeInfoView.setText(owner.startTimes[0]);
            Log.e("timeInfoView==", "2  setText " + owner.startTimes[0]);
        } else if (i == 3) {
            owner.timeInfoView.setText(owner.startTimes[1]);
            Log.e("timeInfoView==", "2  setText2 " + owner.startTimes[1]);
        }
    }
}
