/*
 * Lets a GridView show header views above the adapter's items. addHeader wraps each view in a
 * HeaderContainer and records it in headers, and setAdapter wraps the caller's adapter in a
 * HeaderAdapter only when at least one header exists. Headers must therefore be added before
 * setAdapter, unless the adapter is already a HeaderAdapter, which refresh() updates. onMeasure
 * passes the current column count to the HeaderAdapter after each measure.
 */
package com.c3733.sdk.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public final class HeaderGridView extends GridView {
    private final ArrayList<HeaderEntry> headers;

    public HeaderGridView(Context context) {
        super(context);
        this.headers = new ArrayList<>();
        // Called through super because this class's own setClipChildren ignores every call.
        super.setClipChildren(false);
    }

    public final void addHeader(View view, Object obj, boolean z) {
        ListAdapter adp = getAdapter();
        // Any adapter that is not a HeaderAdapter means setAdapter ran with no headers, so this
        // header could never be shown.
        if (adp != null && !(adp instanceof HeaderAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
        }
        HeaderEntry headerEntry = new HeaderEntry();
        HeaderEntry headerEntry2 = headerEntry;
        FrameLayout container = new HeaderContainer(this, getContext());
        container.addView(view);
        headerEntry2.view = view;
        headerEntry2.container = container;
        headerEntry2.data = obj;
        headerEntry2.selectable = z;
        this.headers.add(headerEntry2);
        if (adp != null) {
            ((HeaderAdapter) adp).refresh();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null && (listAdapter instanceof HeaderAdapter)) {
            ((HeaderAdapter) listAdapter).setColumnCount(getNumColumns());
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void setAdapter(ListAdapter listAdapter) {
        // With no headers, the adapter is passed through unchanged, and any later addHeader call
        // throws.
        if (this.headers.size() > 0) {
            HeaderAdapter headerAdapter = new HeaderAdapter(this.headers, listAdapter);
            int numColumns = getNumColumns();
            // Counts of 1 or less are skipped here; onMeasure sets the count after the next
            // measure.
            if (numColumns > 1) {
                headerAdapter.setColumnCount(numColumns);
            }
            super.setAdapter(headerAdapter);
            return;
        }
        super.setAdapter(listAdapter);
    }

    /**
     * Ignores every call, so the false value set in the constructor stays.
     */
    @Override
    public final void setClipChildren(boolean z) {
    }
}
