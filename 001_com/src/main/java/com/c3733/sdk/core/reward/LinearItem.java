/*
 * Pairs a view with the LinearLayout params that DeviceInfoCollector's builders add it with; the
 * single-view constructor leaves params null, so that view gets the layout's default params.
 */
package com.c3733.sdk.core.reward;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearItem {

    private View view;
    private LinearLayout.LayoutParams params;

    public LinearItem(View itemView) {
        this.view = itemView;
    }

    public LinearItem(View view, int width, int height) {
        this.view = view;
        this.params = new LinearLayout.LayoutParams(width, height);
    }

    public LinearItem(View view, int width, int height, float weight) {
        this.view = view;
        // Width is set to 0 so that, in a horizontal layout, the free space is shared by weight:
        // weights 1 and 2 get one third and two thirds.
        this.params = new LinearLayout.LayoutParams(0, height, weight);
    }

    public LinearItem(View view, LinearLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    public final View getView() {
        return view;
    }

    public final LinearLayout.LayoutParams getParams() {
        return params;
    }
}
