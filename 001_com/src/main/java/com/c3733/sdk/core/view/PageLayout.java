package com.c3733.sdk.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Page container that can shade its content with a black scrim (alpha 0 = no shade), as a page
 * being swiped away does.
 */
public class PageLayout extends FrameLayout {

    private float contentAlpha;

    public PageLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setContentAlpha(float alpha) {
        contentAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (contentAlpha > 0f) {
            canvas.drawColor(Color.argb((int) (contentAlpha * 255), 0, 0, 0));
        }
    }
}
