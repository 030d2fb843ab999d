/*
 * Draws a WebView with transparent rounded corners. On each frame, draw renders the page into an
 * offscreen ARGB bitmap the size of the view and erases the four corner wedges that lie outside a
 * quarter circle of cornerRadius. It then paints the bitmap onto the real canvas at the current
 * scroll offset. The size comes from onMeasure, and the scroll position is re-read at the start of
 * every draw.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.webkit.WebView;

/**
 * 圆角Web视图
 */
public final class RoundedWebView extends WebView {
    /**
     * DST_OUT clears bitmap pixels wherever a path is filled. Only the paint's alpha matters here,
     * and it is fully opaque.
     */
    private Paint cornerPaint;
    private float cornerRadius = 4.0f;
    private int contentHeight;
    private int contentWidth;
    /**
     * No transfer mode, so the finished bitmap is composited normally over the target canvas.
     */
    private Paint maskPaint;
    private int scrollX;
    private int scrollY;

    public RoundedWebView(Context context) {
        super(context);
        this.cornerPaint = new Paint();
        this.cornerPaint.setColor(-1);
        this.cornerPaint.setAntiAlias(true);
        this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.maskPaint = new Paint();
        this.maskPaint.setXfermode(null);
    }

    /**
     * Only stores the value; the new radius takes effect on the next draw, and nothing here
     * requests one.
     */
    public final void setCornerRadius(float f) {
        this.cornerRadius = f;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.scrollX = getScrollX();
        this.scrollY = getScrollY();
        // The bitmap covers only the visible area. Scroll (0, 120) with a 300x400 view gives a
        // 300x400 bitmap, translated so it lines up with the scrolled content.
        Bitmap bitmapCreateBitmap
                = Bitmap.createBitmap(this.contentWidth, this.contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmapCreateBitmap);
        // Shifting by the negative scroll places the scrolled content at the bitmap's origin.
        canvas2.translate(-this.scrollX, -this.scrollY);
        super.draw(canvas2);
        Path path = new Path();
        path.moveTo(this.scrollX, this.cornerRadius);
        path.lineTo(this.scrollX, this.scrollY);
        path.lineTo(this.cornerRadius, this.scrollY);
        path.arcTo(new RectF(this.scrollX, this.scrollY, this.scrollX + (this.cornerRadius * 2.0f), this.scrollY + (this.cornerRadius * 2.0f)), -90.0f, -90.0f);
        path.close();
        canvas2.drawPath(path, this.cornerPaint);
        Path path2 = new Path();
        path2.moveTo(this.scrollX + this.contentWidth, this.scrollY + this.cornerRadius);
        path2.lineTo(this.scrollX + this.contentWidth, this.scrollY);
        path2.lineTo(this.scrollX + this.contentWidth - this.cornerRadius, this.scrollY);
        path2.arcTo(new RectF(this.scrollX + this.contentWidth
                - (this.cornerRadius * 2.0f), this.scrollY, this.scrollX + this.contentWidth, this.scrollY + (this.cornerRadius * 2.0f)), -90.0f, 90.0f);
        path2.close();
        canvas2.drawPath(path2, this.cornerPaint);
        Path path3 = new Path();
        path3.moveTo(this.scrollX, (this.scrollY + this.contentHeight) - this.cornerRadius);
        path3.lineTo(this.scrollX, this.scrollY + this.contentHeight);
        path3.lineTo(this.scrollX + this.cornerRadius, this.scrollY + this.contentHeight);
        path3.arcTo(new RectF(this.scrollX, (this.scrollY + this.contentHeight)
                - (this.cornerRadius * 2.0f), this.scrollX + (this.cornerRadius * 2.0f), this.scrollY + this.contentHeight), 90.0f, 90.0f);
        path3.close();
        canvas2.drawPath(path3, this.cornerPaint);
        Path path4 = new Path();
        // With radius 4, a 300x400 view and no scroll, this path runs from (296,400) to (300,400)
        // to (300,396). It then arcs over the oval (292,392,300,400) from 0° to 90° back to
        // (296,400) and closes, enclosing only the corner outside the curve.
        path4.moveTo((this.scrollX + this.contentWidth) - this.cornerRadius, this.scrollY + this.contentHeight);
        path4.lineTo(this.scrollX + this.contentWidth, this.scrollY + this.contentHeight);
        path4.lineTo(this.scrollX + this.contentWidth, (this.scrollY + this.contentHeight) - this.cornerRadius);
        path4.arcTo(new RectF((this.scrollX + this.contentWidth) - (this.cornerRadius * 2.0f), (this.scrollY
                + this.contentHeight) - (this.cornerRadius * 2.0f), this.scrollX + this.contentWidth, this.scrollY
                + this.contentHeight), 0.0f, 90.0f);
        path4.close();
        canvas2.drawPath(path4, this.cornerPaint);
        // Drawing at the scroll offset undoes the earlier translate. The bitmap is recycled at
        // once because a new one is made every frame.
        canvas.drawBitmap(bitmapCreateBitmap, this.scrollX, this.scrollY, this.maskPaint);
        bitmapCreateBitmap.recycle();
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // These cached sizes set the bitmap size and the corner geometry in draw.
        this.contentWidth = getMeasuredWidth();
        this.contentHeight = getMeasuredHeight();
    }
}
