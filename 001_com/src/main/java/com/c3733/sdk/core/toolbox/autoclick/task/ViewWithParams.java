package com.c3733.sdk.core.toolbox.autoclick.task;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Pairs a view with optional LinearLayout params. The one-argument constructor leaves params null,
 * and LayoutBuilder then adds the view without them.
 */
public final class ViewWithParams {
    private View view;
    private LinearLayout.LayoutParams params;

    public ViewWithParams(View view) {
        this.view = view;
    }

    public ViewWithParams(View view, LinearLayout.LayoutParams layoutParams) {
        this.view = view;
        this.params = layoutParams;
    }

    public final View getView() {
        return view;
    }

    public final LinearLayout.LayoutParams getLayoutParams() {
        return params;
    }
}
