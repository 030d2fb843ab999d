package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A view with optional FrameLayout parameters.
 */
public final class ViewInfo {
    private View view;
    private FrameLayout.LayoutParams params;

    public ViewInfo(View view) {
        this.view = view;
    }

    public ViewInfo(View view, FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.params = layoutParams;
    }

    public final View getView() {
        return view;
    }

    public final FrameLayout.LayoutParams getLayoutParams() {
        return params;
    }
}
