/*
 * Receives the activities dialog's result from FloatIconView.hideAndShowPopups and, when it is
 * true, records it through SdkConfig.markActivityShownToday; false changes nothing.
 */
package com.sdk.core.ui.floatview.view;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.widget.dialog.OnNoticeActionListener;

final class ActivitiesDialogCallback implements OnNoticeActionListener {

    private FloatIconView owner;

    ActivitiesDialogCallback(FloatIconView floatIconView) {
        this.owner = floatIconView;
    }

    @Override
    public final void onResult(boolean showTomorrow) {
        if (showTomorrow) {
            SdkConfig.markActivityShownToday();
        }
    }
}
