/*
 * Draws a horizontal dashed line across the full width in a settable colour, with the dash as
 * thick as the view is tall.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

public final class DashedLineView extends View
{
    private Paint paint = new Paint();
    private int color = 0xFFE9ECF1;

    public DashedLineView(Context context, int lineColor)
    {
        super(context);
        color = lineColor;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    //----------------------------------------------------------------------------------------------
    public final void setColor(int color)
    {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // A stroke as wide as the canvas is tall, drawn along the vertical centre, fills the
        // view's whole height.
        paint.setStrokeWidth(canvas.getHeight());

        int width = canvas.getWidth();
        // Dash and gap lengths are raw pixels, not dp, so the pattern looks finer on denser
        // screens.
        int dashSize = 10;
        int spaceSize = 10;
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashSize, spaceSize}, 0);
        paint.setPathEffect(dashPathEffect);

        float centerY = canvas.getHeight() / 2f;
        canvas.drawLine(0, centerY, width, centerY, paint);
    }
}
