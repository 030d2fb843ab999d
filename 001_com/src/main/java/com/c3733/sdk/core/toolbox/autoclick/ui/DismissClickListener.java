package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

/**
 * The bar's "编辑方案" tip: stops a running plan and gives the edit buttons back.
 */
final class DismissClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    DismissClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.stopRunningPlan();
        bar.setButtonsVisible(true);
    }
}
