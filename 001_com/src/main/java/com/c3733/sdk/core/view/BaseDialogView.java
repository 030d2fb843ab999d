package com.c3733.sdk.core.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Content view of a small dialog. Hooks run as applyTheme, initViews, initData, initListeners.
 */
public abstract class BaseDialogView extends LinearLayout implements View.OnClickListener {

    private final DisplayMetrics metrics;
    private final int shortSide;

    public BaseDialogView(Context context) {
        super(context);
        metrics = getResources().getDisplayMetrics();
        shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        applyTheme(context);
        initViews(context);
        initData(context);
        initListeners();
    }

    protected void applyTheme(Context context) {
    }

    protected abstract void initViews(Context context);

    protected abstract void initData(Context context);

    protected abstract void initListeners();

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** Scales a size given for a 750 px wide design to the screen's shorter side. */
    public final int scalePixel(int dimen) {
        if (dimen <= 0) return 0;
        return Math.max(1, (int) (shortSide * (dimen / 750.0f)));
    }
}
