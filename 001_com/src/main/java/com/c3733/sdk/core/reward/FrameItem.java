/*
 * Pairs a view with the FrameLayout params to add it with, as a FrameItemProvider returns it; the
 * params are stored as given, null included.
 */
package com.c3733.sdk.core.reward;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameItem {

    private View view;
    private FrameLayout.LayoutParams params;

    public FrameItem(View itemView, FrameLayout.LayoutParams params) {
        this.view = itemView;
        this.params = params;
    }

    public final View getView() {
        return view;
    }

    public final FrameLayout.LayoutParams getParams() {
        return params;
    }
}
