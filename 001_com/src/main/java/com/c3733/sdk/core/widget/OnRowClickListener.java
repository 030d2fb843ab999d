package com.c3733.sdk.core.widget;

import android.view.View;

/**
 * Click on the action view of a {@link ListItemView} row; id is the row's {@link RowItem#id}.
 */
public interface OnRowClickListener {
    void onActionClick(View view, int id);
}
