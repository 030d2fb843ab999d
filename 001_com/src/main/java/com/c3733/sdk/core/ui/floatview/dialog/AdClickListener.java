/*
 * Handles a tap on the pop-up ad image. When the ad has an action, it routes that action through
 * LaunchRouter and closes the hosting dialog; otherwise the tap does nothing.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.view.View;

import com.c3733.sdk.core.model.PopAd;
import com.c3733.sdk.core.reward.LaunchRouter;

final class AdClickListener implements View.OnClickListener {
    private PopAd adInfo;
    private AdDialog dialog;

    AdClickListener(AdDialog dialog, PopAd popAd) {
        this.dialog = dialog;
        this.adInfo = popAd;
    }

    @Override
    public final void onClick(View view) {
        if (adInfo.action != null) {
            LaunchRouter.dispatchLaunch(dialog.getContext(), adInfo.action, false);
            dialog.dialog.dismiss();
        }
    }
}
