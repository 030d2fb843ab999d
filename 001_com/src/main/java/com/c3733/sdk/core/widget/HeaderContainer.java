package com.c3733.sdk.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Wraps one header of a {@link HeaderGridView} and spans the grid's full inner width.
 */
final class HeaderContainer extends FrameLayout {

    private final HeaderGridView grid;

    HeaderContainer(HeaderGridView grid, Context context) {
        super(context);
        this.grid = grid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
