package com.c3733.sdk.core.base.layout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Plain LinearLayout base for small code-built rows.
 */
public class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context) {
        super(context);
    }
}
