/*
 * Forwards clicks on the guide's acknowledge button to the listener GuideLayout last stored,
 * passing the button as the clicked view.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {

    private GuideLayout guideLayout;

    GuideClickListener(GuideLayout guideLayout) {
        this.guideLayout = guideLayout;
    }

    @Override
    public final void onClick(View v) {
        guideLayout.clickListener.onClick(v);
    }
}
