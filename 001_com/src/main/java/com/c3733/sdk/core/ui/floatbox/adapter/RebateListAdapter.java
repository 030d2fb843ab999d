package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.view.View;


import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.ui.floatbox.RebateItemView;

import java.util.List;

/**
 * Rebate rows as RebateItemView; their button presses go to the callback with the row.
 */
public final class RebateListAdapter extends EmptyRowAdapter<AuthUrls> {
    private final BiConsumer<Integer, AuthUrls> callback;
    /** The list's rebate type (1 the apply list). */
    private final int type;

    public RebateListAdapter(Context context, List<AuthUrls> items, int type, BiConsumer<Integer, AuthUrls> callback) {
        super(context, items);
        this.type = type;
        this.callback = callback;
    }

    @Override
    final View getRow(final AuthUrls item, View convertView) {
        RebateItemView row = convertView instanceof RebateItemView ? (RebateItemView) convertView : new RebateItemView(context);
        row.bind(item, type, callback);
        return row;
    }
}
