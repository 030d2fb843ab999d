package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

/**
 * The bar's "退出" button: closes the click tool the same way as dragging the bar to the close
 * area.
 */
final class RefreshClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    RefreshClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.runPlan();
    }
}
