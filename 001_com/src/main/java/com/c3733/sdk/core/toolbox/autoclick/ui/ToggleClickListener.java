package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.View;

/**
 * The bar's "隐藏/显示" button: hides or shows the markers.
 */
final class ToggleClickListener implements View.OnClickListener {
    private FloatingOperateBar bar;

    ToggleClickListener(FloatingOperateBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.setExpanded(!bar.isExpanded());
    }
}
