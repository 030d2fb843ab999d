/*
 * Abstract LinearLayout base that can pass string arguments to setData, records the screen's
 * shorter side and orientation, then calls onPreInit, initData, initListeners and initViews.
 * Subclasses get dp conversion, 750-based scaling, a 500 ms click throttle, a callback that flags
 * the first attachment, and a drawable loader that swallows errors.
 */
package com.c3733.sdk.core.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.ResourceLoader;

public abstract class ThrottledLinearLayout extends LinearLayout implements View.OnClickListener
{
    private int shortSide;
    private int longSide;
    private long lastClickTime;
    private DisplayMetrics metrics;

    public boolean landscape;
    private boolean firstShow = true;

    public ThrottledLinearLayout(Context context)
    {
        super(context);
        init(context);
    }

    public ThrottledLinearLayout(Context context, String... args)
    {
        super(context);
        // setData runs before init, so during it metrics is null and shortSide is 0. dpToPx cannot
        // be used there, and scaleTo750 returns 1 for any positive size. The one-argument
        // constructor never calls setData.
        setData(args);
        init(context);
    }

    //----------------------------------------------------------------------------------------------
    protected static Drawable loadDrawable(Context context, String resource)
    {
        try
        {
            // Any exception from ResourceLoader.getDrawable is printed and turned into a null
            // return, so callers must handle null.
            return ResourceLoader.getDrawable(context, resource);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    //----------------------------------------------------------------------------------------------
    private void init(Context context)
    {
        metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        shortSide = Math.min(screenHeight, screenWidth);
        longSide = Math.max(screenHeight, screenWidth);
        landscape = screenWidth > screenHeight;

        onPreInit(context);
        // These run from the constructor, so a subclass field with an initializer is assigned only
        // after these hooks return.
        initData(context);
        initListeners(context);
        initViews();
    }

    protected void onPreInit(Context context)
    {
    }

    //----------------------------------------------------------------------------------------------
    protected abstract void initViews();

    protected abstract void initData(Context context);

    protected abstract void initListeners(Context context);

    protected void setData(String... args)
    {
    }

    protected void onFirstShow(boolean firstTime)
    {
    }

    //----------------------------------------------------------------------------------------------
    public final int dpToPx(float dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    // Scales a size given for a 750 px wide design to the screen's shorter side
    public final int scaleTo750(int dimen)
    {
        if (dimen <= 0) return 0;
        int px = shortSide;
        if (px != 750)
        {
            float factor = dimen / 750.0f;
            dimen = (int) (px * factor);
            // On a 1080 px short side a size of 75 becomes 75 / 750 × 1080 = 108; a result that
            // truncates to 0 is raised to 1.
            dimen = dimen > 0 ? dimen : 1;
        }
        return dimen;
    }

    //----------------------------------------------------------------------------------------------
    public final void finishActivity()
    {
        ((Activity) getContext()).finish();
    }

    public final void clearPadding(int dimen)
    {
        setPadding(0, 0, 0, 0);
    }

    public final void updateLandscape()
    {
        landscape = getContext().getResources().getDisplayMetrics().widthPixels > getContext().getResources().getDisplayMetrics().heightPixels;
    }

    // True when called again within 500 ms of the last accepted click
    public final boolean isFastClick()
    {
        boolean result;
        long curTime = SystemClock.elapsedRealtime();
        // Rejected calls leave lastClickTime alone, so the 500 ms window is measured from the last
        // accepted click. A click at 1000 ms is accepted, one at 1300 ms is rejected, and one at
        // 1600 ms is accepted.
        if (curTime - lastClickTime < 500)
        {
            result = true;
        }
        else
        {
            lastClickTime = curTime;
            result = false;
        }
        return result;
    }


    //----------------------------------------------------------------------------------------------
    @Override
    protected void onAttachedToWindow()
    {
        // onFirstShow gets true only for the first attachment; after the view is detached and
        // reattached, it receives false.
        onFirstShow(firstShow);
        firstShow = false;
        super.onAttachedToWindow();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        // Only landscape is refreshed; shortSide is not recomputed, so scaled sizes stay as they
        // were.
        landscape = getContext().getResources().getDisplayMetrics().widthPixels > getContext().getResources().getDisplayMetrics().heightPixels;
        super.onConfigurationChanged(newConfig);
    }
}
