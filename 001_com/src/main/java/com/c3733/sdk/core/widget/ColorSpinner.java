package com.c3733.sdk.core.widget;

import android.content.Context;

import com.c3733.sdk.core.support.v4.e.PullRefreshLayout;

/**
 * Pull-to-refresh layout whose spinner takes the first of the given colours.
 */
public class ColorSpinner extends PullRefreshLayout {

    public ColorSpinner(Context context) {
        super(context);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
