/*
 * Handles a click on a loop-mode tab. It reads the tag of the TextView it was built with, sets the
 * owner's loopType and the loop-count row's visibility, then refreshes the tabs and notifies the
 * update listener.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.view.View;
import android.widget.TextView;

final class OldSchemeToggleListener implements View.OnClickListener {
    private TextView tagView;
    private PlanSetupView owner;

    OldSchemeToggleListener(PlanSetupView view, TextView textView) {
        this.owner = view;
        this.tagView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Tag 1 gives loopType 0 and removes the count row; any other tag gives loopType 1 and
        // shows it.
        if (((Integer) this.tagView.getTag()).intValue() == 1) {
            this.owner.loopType = 0;
            this.owner.loopCountRow.setVisibility(View.GONE);
        } else {
            this.owner.loopType = 1;
            this.owner.loopCountRow.setVisibility(View.VISIBLE);
        }
        this.owner.refreshLoopTabs();
        if (this.owner.updateListener != null) {
            this.owner.updateListener.onContentChanged();
        }
    }
}
