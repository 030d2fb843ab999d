/*
 * Draws a white hint that runs from a target dot down to an arrow head near the bottom of the
 * view. setTarget stores the point and the view height, then asks for a redraw. onDraw rebuilds
 * the trail as a dashed curve that bends toward the horizontal screen centre, then a straight
 * vertical line, and ends it with a triangle cut by a rounded square. The curve offsets differ by
 * the orientation that AutoClicker reports.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;

public final class GestureHintView extends View {
    private Path trailPath = new Path();
    private Paint trailPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Path headPath = new Path();
    private float touchX;
    private float touchY;
    private int viewHeight;
    /**
     * Half the display width in pixels, read once in the constructor.
     */
    private int centerX;

    public GestureHintView(Context context) {
        super(context);
        this.trailPaint.setColor(Color.parseColor("#FFFFFF"));
        this.trailPaint.setStyle(Paint.Style.STROKE);
        this.trailPaint.setStrokeWidth(8.0F);
        this.trailPaint.setAntiAlias(true);
        this.trailPaint.setPathEffect(new DashPathEffect(new float[]{20.0F, 10.0F}, 0.0F));
        this.dotPaint.setColor(Color.parseColor("#FFFFFF"));
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setAntiAlias(true);
        this.centerX = this.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public final void setTarget(float x, float y, int height) {
        this.touchX = x;
        this.touchY = 20f;
        this.viewHeight = height;
        this.invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both coordinates start at 0, so nothing is drawn until setTarget has been called.
        if (!(this.touchX == 0.0F && this.touchY == 0.0F)) {
        	canvas.drawCircle(this.touchX, this.touchY, 10.0F, this.dotPaint);
        	
        	this.trailPath.reset();
        	this.trailPath.moveTo(this.touchX, this.touchY);
            
            boolean landscape = AutoClicker.getInstance().isLandscape();
        	// Portrait example with the touch at (500, 20): the control point is (250, 50) and the
        	// curve ends at (centerX, 320). In landscape the shifts are 450 and 200 instead.
        	float curveShift = landscape ? 450f : 250f;
            float controlX = this.touchX - curveShift;
            float controlY = this.touchY + 30f;
            float endX = (float)this.centerX;
            curveShift = landscape ? 200f : 300f;
            float curveEndY = this.touchY + curveShift;
            
            this.trailPath.quadTo(controlX, controlY, endX, curveEndY);
            // Continuing the example with viewHeight 1000: the line ends at 1000 - 60 - 320 = 620.
            float lineEndY = (float)this.viewHeight - 60f - curveEndY;
            ProxyUtils.logError("height:" + this.viewHeight + " | endY1 : " + curveEndY + " | endY2:" + lineEndY);
            this.trailPath.lineTo(endX, lineEndY);
            this.headPath.reset();
            // The triangle's flat top is 60 px wide, 30 px above the line end, and its tip is 30
            // px below it.
            this.headPath.moveTo(endX - 30f, lineEndY - 30f);
            this.headPath.lineTo(endX + 30f, lineEndY - 30f);
            this.headPath.lineTo(endX, lineEndY + 30f);
            this.headPath.close();
            Path clipPath = new Path();
            clipPath.addRoundRect(new RectF(endX - 30f, lineEndY - 30f, endX + 30f, lineEndY + 30f), 8.0F, 8.0F, Path.Direction.CW);
            // Intersecting with a 60x60 rounded square of radius 8 rounds off the triangle's two
            // top corners.
            this.headPath.op(clipPath, Path.Op.INTERSECT);
            canvas.drawPath(this.trailPath, this.trailPaint);
            canvas.save();
            canvas.rotate(0.0f, 30f, 30f);
            canvas.drawPath(this.headPath, this.dotPaint);
            canvas.restore();
        }
    }
}
