package com.c3733.sdk.core.toolbox.autoclick.ui2.picker;

import android.content.Context;

/**
 * Turns a picker item into the text shown on its row.
 */
public class PickerAdapter {
    private final Context context;

    public PickerAdapter(Context context) {
        this.context = context;
    }

    public String getItemText(Object item) {
        return String.valueOf(item);
    }
}
