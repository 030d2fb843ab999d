/*
 * FrameLayout that clips its drawing to a rounded rectangle and fills it. With both colours set it
 * draws a horizontal gradient from startColor to endColor, and with only startColor set it draws a
 * solid colour. A colour value of 0 counts as unset, so with both colours 0, or only endColor set,
 * nothing is filled. setRadius and setEndColor redraw at once, while setStartColor takes effect at
 * the next draw.
 */
package com.c3733.sdk.core.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.FrameLayout;

import com.game.sdk.core.StringUtils;

public final class RoundGradientLayout extends FrameLayout
{
    private Path path;
    private int borderWidth = 0;
    private float radius = 0;
    private int startColor = 0;
    private int endColor = 0;
    private final Paint paint = new Paint();
    private LinearGradient gradient = null;

    public RoundGradientLayout(Context context)
    {
        super(context);
        try
        {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // ViewGroups skip onDraw by default, so this call is needed for the fill to be drawn
            // at all. An exception anywhere in this setup is printed, and the view is still
            // created.
            setWillNotDraw(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void setRadius(float radius)
    {
        this.radius = radius;
        invalidate();
    }

    public final void setEndColor(int endColor)
    {
        this.endColor = endColor;
        invalidate();
    }

    public final void setStartColor(int startColor)
    {
        this.startColor = startColor;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The corner size is capped at the shorter side; a 200 × 100 view with radius 300 uses
        // 100.
        float radius = this.radius >= minSize ? minSize : this.radius;

        int minSize2 = Math.min(getMeasuredWidth(), getMeasuredHeight());
        float radius2 = this.radius >= minSize2 ? minSize2 : this.radius;

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        path = new Path();

        int width = getWidth();
        int height = getHeight();

        // Clip to a rectangle with rounded corners
        path.moveTo(width / 2f, 0);
        path.rLineTo(width / 2f - radius2, 0);
        // Each arc's bounding square has side radius2, so the clipped corners have radius radius2
        // / 2. With radius2 = 100 on a 200 × 100 view, both ends become semicircles of radius 50.
        path.arcTo(new RectF(width - radius2, 0, width, radius2), -90, 90);
        path.rLineTo(0, height - radius2);
        path.arcTo(new RectF(width - radius2, height - radius2, width, height), 0, 90);
        path.rLineTo(-(width - radius2), 0);
        path.arcTo(new RectF(0, height - radius2, radius2, height), 90, 90);
        path.rLineTo(0, -(height - radius2));
        path.arcTo(new RectF(0, 0, radius2, radius2), 180, 90);
        canvas.clipPath(path);

        if (startColor != 0 && endColor != 0)
        {
            // The paint colour is set to whichever colour StringUtils.brightness scores at least
            // as high, but the shader set below supplies the fill colours.
            if (StringUtils.brightness(startColor) >= StringUtils.brightness(endColor))
                paint.setColor(startColor);
            else
                paint.setColor(endColor);
            gradient = new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);

            if (gradient != null)
                paint.setShader(gradient);

            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            // A new Paint has a stroke width of 0, so these insets and the radius adjustment are
            // zero unless the width is changed. The corner radius of radius / 2 matches the clip
            // path.
            rectF.top += paint.getStrokeWidth() / 2;
            rectF.bottom -= paint.getStrokeWidth() / 2;
            rectF.left += paint.getStrokeWidth() / 2;
            rectF.right -= paint.getStrokeWidth() / 2;
            canvas.drawRoundRect(rectF, radius / 2 - paint.getStrokeWidth() / 2, radius / 2 - paint.getStrokeWidth() / 2, paint);
        }
        else if (startColor != 0)
        {
            paint.setColor(startColor);
            paint.setShader(null);
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            rectF.top += paint.getStrokeWidth() / 2;
            rectF.bottom -= paint.getStrokeWidth() / 2;
            rectF.left += paint.getStrokeWidth() / 2;
            rectF.right -= paint.getStrokeWidth() / 2;
            canvas.drawRoundRect(rectF, radius / 2 - paint.getStrokeWidth() / 2, radius / 2 - paint.getStrokeWidth() / 2, paint);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
    }
}
