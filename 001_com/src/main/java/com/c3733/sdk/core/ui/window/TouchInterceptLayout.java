/*
 * FrameLayout whose touch listener sees every event before any child: if the listener returns
 * true, the event is consumed and the children never get it; otherwise normal dispatch runs.
 * setOnTouchListener stores the listener here rather than passing it to View, and children added
 * without params default to wrap-content.
 */
package com.c3733.sdk.core.ui.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TouchInterceptLayout extends FrameLayout {
    private OnTouchListener touchListener;

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    public final boolean dispatchTouchEvent(MotionEvent event) {
        return touchListener != null && touchListener.onTouch(this, event) || super.dispatchTouchEvent(event);
    }

    @Override
    protected final LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void setOnTouchListener(OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }
}
