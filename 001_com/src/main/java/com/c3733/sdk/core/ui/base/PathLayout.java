/*
 * ScaledRelativeLayout subclass with empty initialisation hooks and an empty click handler;
 * drawing and touch dispatch simply forward to the superclass.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PathLayout extends ScaledRelativeLayout
{
    private long duration = 300;
    private Path path = new Path();

    public PathLayout(Context context)
    {
        this(context, null);
    }

    /**
     * The public constructor funnels through here into the superclass's attribute constructor with
     * null attributes, so the base class still measures the screen and runs its hook sequence.
     */
    private PathLayout(Context context, AttributeSet attrs)
    {
        super(context, null);
    }

    @Override
    protected void initViews()
    {
    }

    @Override
    protected void initData(Context context)
    {
    }

    @Override
    protected void initListeners(Context context)
    {
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        return super.dispatchTouchEvent(event);
    }
}
