/*
 * Draws a guide from a touch point to the left edge. It has a dashed white curve, a fading band
 * laid over part of that curve and shifted down and right, an arrow bitmap set under the band, and
 * dashed lines along the top and left edges. setTouchPoint stores the start point and redraws. The
 * constructor converts the fixed sizes from dp, while onDraw rebuilds every path and measures the
 * curve each time.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 引导线视图类
 */
public final class GuideLineView  extends View {
    private float touchX = 0.0F;
    private float touchY = 0.0F;
    //箭头偏移，浮点型
    private float offset = DisplayHelper.getInstance().dpToPx(13f);
    //曲线画笔
    private Paint linePaint = new Paint();
    //虚线效果
    private DashPathEffect dashEffect;
    //渐变画笔
    private Paint gradientPaint;
    //箭头图片
    private Bitmap arrowBitmap;

    //顶部虚线的起点X坐标
    private float limitX;
    //顶部虚线的Y坐标
    private float lineY;
    //竖直虚线的X坐标
    private float lineX;
    //曲线结束Y坐标
    private float lineEndY;

    
    public GuideLineView(Context context) {
        super(context);
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setStrokeWidth((float)DisplayHelper.getInstance().dpToPx(2f));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.dashEffect = new DashPathEffect(new float[]{(float)DisplayHelper.getInstance().dpToPx(7f), (float)DisplayHelper.getInstance().dpToPx(5f)}, 0.0F);
        this.linePaint.setPathEffect(this.dashEffect);
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setColor(Color.WHITE);
        this.gradientPaint.setStrokeWidth((float)DisplayHelper.getInstance().dpToPx(15f));
        this.gradientPaint.setStyle(Paint.Style.STROKE);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        BitmapDrawable arrowDrawable = (BitmapDrawable)ImageLoader.loadDrawable("ope_guide_line_next_port");
        this.arrowBitmap = arrowDrawable.getBitmap();
        this.limitX = (float)DisplayHelper.getInstance().dpToPx(142f);
        this.lineY = (float)DisplayHelper.getInstance().dpToPx(2f);
        this.lineX = (float)DisplayHelper.getInstance().dpToPx(2f);
        this.lineEndY = (float)DisplayHelper.getInstance().dpToPx(112f);
    }

    public final void setTouchPoint(float x, float y) {
        this.touchX = x;
        this.touchY = y;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float arrowShift;
        // If the view is narrower than 142 dp, limitX is clamped to the width. It is never raised
        // back, so it stays clamped if the view widens later.
        if ((float)this.getWidth() < this.limitX) {
            arrowShift = (float)this.getWidth();
            this.limitX = arrowShift;
        }

        Path curve = new Path();
        curve.moveTo(this.touchX, this.touchY);
        // The control point at the top-left corner pulls the curve toward that corner. The curve
        // then ends 2 dp from the left edge at lineEndY, where the vertical border line starts.
        curve.quadTo(0.0F, 0.0F, (float)DisplayHelper.getInstance().dpToPx(2f), this.lineEndY);
        canvas.drawPath(curve, this.linePaint);
        PathMeasure measure = new PathMeasure(curve, false);
        float length = measure.getLength();
        
        // The band covers the curve from 1/8 to 6/8 of its length; a curve 800 px long gives
        // distances 100 to 600.
        float startDistance = 1.0F * length / 8.0F;
        float endDistance = 1.0F * length * 6.0F / 8.0F;
        float[] endPos = new float[2];
        float[] startPos = new float[2];
        measure.getPosTan(startDistance, startPos, (float[])null);
        measure.getPosTan(endDistance, endPos, (float[])null);
        
        // -1 is opaque white and 0 is transparent. The band is solid at the 6/8 point and fades
        // out toward the 1/8 point, and CLAMP holds each end color beyond those points. Alpha 102
        // out of 255 then dims the whole band.
        LinearGradient gradient = new LinearGradient(endPos[0], endPos[1], startPos[0], startPos[1], -1, 0, Shader.TileMode.CLAMP);
        this.gradientPaint.setShader(gradient);
        this.gradientPaint.setAlpha(102);
        Path segment = new Path();
        measure.getSegment(startDistance, endDistance, segment, true);
        Path shiftedSegment = new Path();
        // The band is moved by offset on both axes so it sits beside the dashed line instead of
        // covering it. The bounds below still come from the unmoved segment.
        segment.offset(this.offset, this.offset, shiftedSegment);
        canvas.drawPath(shiftedSegment, this.gradientPaint);
        RectF segmentBounds = new RectF();
        segment.computeBounds(segmentBounds, true);
        // The bitmap's left edge is chosen so the bitmap is centred on the unmoved segment's
        // bounds.
        float arrowLeft = segmentBounds.centerX() - (float)(this.arrowBitmap.getWidth() / 2);
        float segmentBottom = segmentBounds.bottom;
        // At full width the arrow moves left by offset. When narrower, the shift is (limitX - 142
        // dp) / 6, which is negative and moves the arrow right. For example, a limitX 30 dp short
        // gives -5 dp.
        if (this.limitX >= (float)DisplayHelper.getInstance().dpToPx(142f)) {
            arrowShift = this.offset;
        } else {
            arrowShift = (this.limitX - (float)DisplayHelper.getInstance().dpToPx(142f)) / 6.0F;
        }
        canvas.drawBitmap(this.arrowBitmap, arrowLeft - arrowShift, segmentBottom - this.offset, (Paint)null);
        
        // The top line runs from limitX to the right edge. The left line starts at lineEndY, where
        // the curve ends, and runs to the bottom.
        Path borderLines = new Path();
        borderLines.moveTo(this.limitX, this.lineY);
        borderLines.lineTo((float)this.getWidth(), this.lineY);
        borderLines.moveTo(this.lineX, this.lineEndY);
        borderLines.lineTo(this.lineX, (float)this.getHeight());
        canvas.drawPath(borderLines, this.linePaint);
    }
}
