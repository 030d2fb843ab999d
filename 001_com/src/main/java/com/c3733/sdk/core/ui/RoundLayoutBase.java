package com.c3733.sdk.core.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Relative layout base class with 750-design scaling and the orientation. Hooks run as initViews,
 * initData, initListeners.
 */
public abstract class RoundLayoutBase extends RelativeLayout implements View.OnClickListener {

    public boolean landscape;
    private int shortSide;

    public RoundLayoutBase(Context context) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        landscape = metrics.widthPixels > metrics.heightPixels;
        initViews(context);
        initData(context);
        initListeners();
    }

    protected abstract void initViews(Context context);

    protected abstract void initData(Context context);

    protected abstract void initListeners();

    /** Scales a size given for a 750 px wide design to the screen's shorter side. */
    public int getPixelWith750(int dimen) {
        if (dimen <= 0) return 0;
        return Math.max(1, (int) (shortSide * (dimen / 750.0f)));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        landscape = metrics.widthPixels > metrics.heightPixels;
        super.onConfigurationChanged(newConfig);
    }
}
