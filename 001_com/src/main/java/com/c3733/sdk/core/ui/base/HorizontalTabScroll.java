/*
 * Horizontal scroller holding one row container, built by DeviceInfoCollector.buildHorizontal,
 * into which addTabs places items. onDraw caches the view's size, reports size changes to an
 * OnWidthChangedListener, and performs any scroll that scrollToRatio requested before the width
 * was known. Touch handling stops every ancestor from intercepting the drag.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItemProvider;

public final class HorizontalTabScroll extends HorizontalScrollView
{
    private int width;
    private int height;

    private float ratio = -1;
    private float pendingScroll;

    private LinearLayout container;
    private OnWidthChangedListener listener;

    public HorizontalTabScroll(Context context)
    {
        super(context);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        container = DeviceInfoCollector.buildHorizontal(getContext());
        container.setGravity(Gravity.LEFT);
        // The container starts at wrap-content (-2) in both directions, so tabs keep their natural
        // widths until fillWidth is called.
        addView(container, -2, -2);
    }

    public final void fillWidth()
    {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // -1 is match-parent; together with setFillViewport, this stretches the row to at least
        // the scroller's own width.
        params.width = -1;
        container.setLayoutParams(params);
        setFillViewport(true);
    }

    // Scrolls now if the width is known, otherwise on the next draw
    public final void scrollToRatio(float ratio)
    {
        // The offset is measured against the scroller's own width: at width 1080, ratio 0.5
        // scrolls to x = 540. A ratio of 0 is the same as nothing pending, so it is not replayed
        // after the first draw.
        if (width != 0)
            scrollTo((int) (width * ratio), 0);
        else
            pendingScroll = ratio;
    }

    public final void setOnWidthChangedListener(OnWidthChangedListener listener)
    {
        this.listener = listener;
    }

    public final void addTabs(LinearItemProvider... items)
    {
        DeviceInfoCollector.addItems(container, items);
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected final void onDraw(Canvas canvas)
    {
        Log.e("MyHorizontalScrollView", "onDraw");
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The listener fires once per change of width or height and receives only the width; it
        // stays silent while the size is unchanged.
        if (this.width != width || this.height != height)
        {
            this.width = width;
            this.height = height;
            if (listener != null)
            {
                listener.onWidthChanged(width);
            }
        }
        if (pendingScroll != 0)
        {
            scrollTo((int) (this.width * pendingScroll), 0);
            pendingScroll = 0;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        // Keep every ancestor from intercepting the touch stream
        ViewParent parent = getParent();
        if (parent != null)
            do
            {
                parent.requestDisallowInterceptTouchEvent(true);
                if (parent instanceof View)
                    parent = ((View) parent).getParent();
                else
                    parent = null;
            }
            while (parent != null);

        return super.onTouchEvent(ev);
    }
}
