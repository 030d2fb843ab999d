/*
 * Receives the notices dialog's result from FloatIconView.hideAndShowPopups and, when it is true,
 * records it through SdkConfig.markTouTiaoShown; false changes nothing.
 */
package com.sdk.core.ui.floatview.view;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.widget.dialog.NoticeCallback;

final class NoticesDialogCallback implements NoticeCallback {
    private FloatIconView owner;

    NoticesDialogCallback(FloatIconView floatIconView) {
        this.owner = floatIconView;
    }

    @Override
    public final void onResult(boolean showTomorrow) {
        if (showTomorrow) {
            SdkConfig.markTouTiaoShown();
        }
    }
}
