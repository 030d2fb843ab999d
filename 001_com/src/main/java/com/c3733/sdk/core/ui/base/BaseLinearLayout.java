/*
 * Abstract LinearLayout base whose constructor stores optional data, measures the screen, then
 * runs the subclass hooks initData, initViews and initListeners in that order. The screen's
 * shorter side drives scaleTo750, so sizes taken from a 750 px wide design scale with the device,
 * and dpToPx converts density-independent sizes. The landscape flag is refreshed on configuration
 * changes.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseLinearLayout<T> extends LinearLayout implements View.OnClickListener
{
    private boolean attached = true;
    private DisplayMetrics metrics;
    private int shortSide;
    private int longSide;
    private boolean landscape;

    @SafeVarargs
    public BaseLinearLayout(Context context, T... data)
    {
        super(context);

        // setData runs only for a non-empty argument list, and before metrics and shortSide are
        // set. Inside it, dpToPx cannot be used because metrics is still null, and scaleTo750
        // returns 1 for any positive size.
        if (data != null && data.length > 0)
            setData(data);

        metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Taking min and max keeps shortSide and longSide the same whichever way the device is
        // held.
        shortSide = Math.min(screenHeight, screenWidth);
        longSide = Math.max(screenHeight, screenWidth);
        landscape = screenWidth > screenHeight;

        // These hooks run inside the constructor, so a subclass field with an initializer is
        // assigned only after they return.
        initData(context);
        initViews();
        initListeners();
    }

    //----------------------------------------------------------------------------------------------
    protected final int dpToPx(float dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    //----------------------------------------------------------------------------------------------
    protected abstract void initViews();

    protected abstract void initData(Context context);

    protected abstract void initListeners();

    protected void setData(T... args)
    {
    }

    //----------------------------------------------------------------------------------------------
    // Scales a size given for a 750 px wide design to the screen's shorter side
    public final int scaleTo750(int dimen)
    {
        if (dimen <= 0)
            return 0;
        int px = shortSide;
        if (px != 750)
        {
            float factor = dimen / 750.0f;
            // On a 1080 px short side a design size of 75 becomes 0.1 × 1080 = 108; a result that
            // truncates to 0 is raised to 1, so a positive size never vanishes.
            dimen = (int) (px * factor);
            dimen = dimen > 0 ? dimen : 1;
        }
        return dimen;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onAttachedToWindow()
    {
        attached = false;
        super.onAttachedToWindow();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        // Only the orientation flag is refreshed; shortSide and longSide keep their constructor
        // values.
        landscape = getContext().getResources().getDisplayMetrics().widthPixels > getContext().getResources().getDisplayMetrics().heightPixels;
        super.onConfigurationChanged(newConfig);
    }
}
