/*
 * Abstract RelativeLayout base that passes its constructor arguments to setData, records the
 * screen's shorter side and orientation, then calls initData and initViews. Subclasses scale
 * design sizes with scaleTo750, and landscape is recomputed on configuration changes.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout<T> extends RelativeLayout implements View.OnClickListener
{
    private boolean attached = true;
    private DisplayMetrics metrics;
    private int shortSide;
    private int longSide;
    private boolean landscape;

    public BaseRelativeLayout(Context context, T... data)
    {
        super(context);

        // setData always runs here, receiving an empty array when no data is given, and it runs
        // before shortSide is set, so scaleTo750 called from it yields 1 for any positive size.
        setData(data);

        metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        shortSide = Math.min(screenHeight, screenWidth);
        longSide = Math.max(screenHeight, screenWidth);
        landscape = screenWidth > screenHeight;

        initData(context);
        initViews();
    }

    //----------------------------------------------------------------------------------------------
    protected abstract void initViews();

    protected abstract void initData(Context context);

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
        // At a 750 px short side sizes pass through unchanged; at 1500 px a size of 20 becomes 40.
        if (px != 750)
        {
            float factor = dimen / 750.0f;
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
        // The metrics reference is re-read first, and the orientation is then computed from it.
        metrics = getResources().getDisplayMetrics();
        landscape = metrics.widthPixels > metrics.heightPixels;
        super.onConfigurationChanged(newConfig);
    }
}
