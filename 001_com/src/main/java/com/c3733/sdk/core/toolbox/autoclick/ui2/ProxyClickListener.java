/*
 * Makes a click act like a click on the panel's cancel button by firing that button's own click,
 * so both run one handler.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener {

    private PlanSetupView panel = null;

    
    ProxyClickListener(PlanSetupView runnerPanel) {
        this.panel = runnerPanel;
    }

    @Override
    public final void onClick(View view) {
    	// Any error from the cancel path is printed and swallowed, so the click never throws.
    	try {
    		panel.getCancelButton().performClick();
    	} catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
