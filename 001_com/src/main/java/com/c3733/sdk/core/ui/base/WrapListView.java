/*
 * ListView whose height is capped at fixedHeight, because onMeasure replaces the parent's height
 * constraint with an at-most spec.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.widget.ListView;

public final class WrapListView extends ListView
{
    private int fixedHeight;

    public WrapListView(Context context)
    {
        super(context);
    }

    public final void setFixedHeight(int fixedHeight)
    {
        this.fixedHeight = fixedHeight;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With fixedHeight 600, rows totalling 300 px give a 300 px list, while rows totalling 900
        // px are cut to 600 and scroll.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        fixedHeight, 
                        MeasureSpec.AT_MOST
                )
        );
    }
}
