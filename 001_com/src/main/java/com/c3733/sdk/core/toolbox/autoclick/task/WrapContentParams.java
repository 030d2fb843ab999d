package com.c3733.sdk.core.toolbox.autoclick.task;

import android.widget.LinearLayout;

public final class WrapContentParams extends LinearLayout.LayoutParams {
    public WrapContentParams() {
        super(-2, -2);
    }

    public WrapContentParams(int width, int height) {
        super(width, height);
    }
}
