/*
 * Throttled click listener for the floating record dialog's save button. It logs the click and
 * asks ActionRecorder to save the current plan; the dialog it holds is not used.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import com.c3733.sdk.core.toolbox.autoclick.listener.ThrottledClickListener;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;

final class FilterClickListener extends ThrottledClickListener {
    private RecordFloatingDialog dialog;

    FilterClickListener(RecordFloatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSafeClick() {
        ProxyUtils.logError("getSavePlanBar onFilterClick");
        ActionRecorder.getInstance().savePlan();
    }
}
