/*
 * Abstract RelativeLayout base that records the screen's shorter side and orientation. Whichever
 * constructor runs then calls onPreInit, initData, initListeners and initViews. Subclasses convert
 * design sizes to pixels against the shorter side through getPixel and the getPixelWith variants,
 * convert dp values, throttle clicks with isFastClick, and learn about their first attachment
 * through onFirstAttach.
 */
package com.c3733.sdk.core.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ScaledRelativeLayout extends RelativeLayout implements View.OnClickListener
{
    private int shortSide;
    private int longSide;
    private long lastClickTime;
    private boolean firstAttach = true;
    protected Context context;
    private DisplayMetrics metrics;

    public boolean landscape;

    public ScaledRelativeLayout(Context context)
    {
        super(context);
        this.context = context;
        init(context);
    }

    public ScaledRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init(context);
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

        // These hooks run inside the constructor, so a subclass field with an initializer is
        // assigned after they return, replacing anything they stored in it.
        onPreInit(context);
        initData(context);
        initListeners(context);
        initViews();
    }

    //----------------------------------------------------------------------------------------------
    protected abstract void initViews();

    protected abstract void initData(Context context);

    protected abstract void initListeners(Context context);

    protected final int dpToPx(float dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    protected void onPreInit(Context context)
    {
    }

    protected final int dpToSp(float dp)
    {
        // Adding 0.5 before the cast rounds instead of truncating: with scaledDensity 2.75, a
        // value of 10 gives 27.5 + 0.5, which is 28.
        return (int) (metrics.scaledDensity * dp + 0.5f);
    }

    //----------------------------------------------------------------------------------------------
    public void finish()
    {
        ((Activity) getContext()).finish();
    }

    public void getIsLandscape()
    {
        // Recomputes the landscape flag in place and returns nothing.
        landscape = getContext().getResources().getDisplayMetrics().widthPixels > getContext().getResources().getDisplayMetrics().heightPixels;
    }

    //----------------------------------------------------------------------------------------------
    public int getPixel(float factor)
    {
        // factor is a fraction of the shorter side: 0.5 on a 1080 px short side gives 540.
        return (int) (factor * shortSide);
    }

    public int getPixelWith1080(int dimen)
    {
        if (dimen <= 0) return 0;
        int px = shortSide;
        if (px != 1080)
        {
            float factor = dimen / 1080.0f;
            dimen = (int) (px * factor);
            // For example, 30 on a 720 px short side gives 30 / 1080 × 720 = 20; a size of 1 there
            // truncates to 0 and is raised to 1.
            dimen = dimen > 0 ? dimen : 1;
        }
        return dimen;
    }

    public int getPixelWith720(int dimen)
    {
        if (dimen <= 0) return 0;
        int px = shortSide;
        if (px != 720)
        {
            float factor = dimen / 720.0f;
            dimen = (int) (px * factor);
            dimen = dimen > 0 ? dimen : 1;
        }
        return dimen;
    }

    public int getPixelWith750(int dimen)
    {
        if (dimen <= 0) return 0;
        int px = shortSide;
        if (px != 750)
        {
            float factor = dimen / 750.0f;
            dimen = (int) (px * factor);
            dimen = dimen > 0 ? dimen : 1;
        }
        return dimen;
    }

    //----------------------------------------------------------------------------------------------
    protected void onFirstAttach(boolean firstAttach)
    {
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onAttachedToWindow()
    {
        // onFirstAttach receives true on the first attachment only and false on every later one,
        // and it runs before the superclass handles the attach.
        onFirstAttach(firstAttach);
        firstAttach = false;
        super.onAttachedToWindow();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        landscape = getContext().getResources().getDisplayMetrics().widthPixels > getContext().getResources().getDisplayMetrics().heightPixels;
        super.onConfigurationChanged(newConfig);
    }

    //----------------------------------------------------------------------------------------------
    public void setPadding(int padding)
    {
        setPadding(padding, padding, padding, padding);
    }

    // True when called again within 500 ms of the last accepted click
    public final boolean isFastClick()
    {
        boolean result;
        long curTime = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0 and only accepted clicks update it. With calls at 1000, 1300
        // and 1600 ms, the second returns true and the third false, being 600 ms after the last
        // accepted click.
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
}
