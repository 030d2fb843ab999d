/*
 * Draws a filled speech bubble: a rounded box with a triangular pointer on one edge.
 * onBoundsChange rebuilds one cached Path from the current bounds and the chosen edge, and draw
 * only paints that path, so nothing shows until bounds are set. setAlpha and setColorFilter both
 * act on the single shared paint.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class ArrowBubbleDrawable extends Drawable {
    /**
     * Picks the edge that carries the pointer; a value outside 0 to 3 matches no case, so the path
     * stays empty and nothing is drawn.
     */
    private final int direction;
    private final Path path = new Path();
    private final int arrowHeight;
    private final int arrowWidth;
    private final int cornerRadius;
    private final Paint paint;

    public ArrowBubbleDrawable(int color, int direction, int arrowHeight, int arrowWidth, int cornerRadius) {
    	//0-下 1-上 2-右 3-左
    	this.direction = direction;
    	// Sizes in pixels: the pointer sticks out 16 px from the box and is 24 px wide at its
    	// base, and the corners have radius 12.
    	this.arrowHeight = 16;
    	this.arrowWidth = 24;
    	this.cornerRadius = 12;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the round corners and the slanted pointer
        // edges.
        this.paint = new Paint(1);
        this.paint.setColor(0xcc222222);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because the fill color has a partial alpha byte.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Clearing first stops shapes built for earlier bounds from piling up in the same path.
        this.path.reset();
        float width = (float)bounds.width();
        float height = (float)bounds.height();
        switch(this.direction) {
            case 0:
                // Example with 200x100 bounds: the box spans y 0 to 84, and the triangle's base
                // runs from x 88 to 112 at y 84 with its tip at (100, 100). The base lies on the
                // box edge, so the fill reads as one shape.
                this.path.addRoundRect(0f, 0f, width, height - (float)this.arrowHeight, (float)this.cornerRadius, (float)this.cornerRadius, Path.Direction.CW);
                this.path.moveTo(width / 2f - (float)this.arrowWidth / 2, height - (float)this.arrowHeight);
                this.path.lineTo(width / 2f, height);
                this.path.lineTo(width / 2f + (float)this.arrowWidth / 2, height - (float)this.arrowHeight);
                this.path.close();
                break;
            case 1:
                // The box starts 16 px down, leaving the top strip for the pointer, whose tip is
                // at (width/2, 0).
                this.path.addRoundRect(0f, (float)this.arrowHeight, width, height, (float)this.cornerRadius, (float)this.cornerRadius, Path.Direction.CW);
                this.path.moveTo(width / 2f - (float)this.arrowWidth / 2, (float)this.arrowHeight);
                this.path.lineTo(width / 2f, 0f);
                this.path.lineTo(width / 2f + (float)this.arrowWidth / 2, (float)this.arrowHeight);
                this.path.close();
                break;
            case 2:
                // The box gives up 16 px on the right; the base is vertical at width-16, spans
                // height/2 plus or minus 12, and the tip is at (width, height/2).
                this.path.addRoundRect(0f, 0f, width - (float)this.arrowHeight, height, (float)this.cornerRadius, (float)this.cornerRadius, Path.Direction.CW);
                this.path.moveTo(width - (float)this.arrowHeight, height / 2f - (float)this.arrowWidth / 2);
                this.path.lineTo(width, height / 2f);
                this.path.lineTo(width - (float)this.arrowHeight, height / 2f + (float)this.arrowWidth / 2);
                this.path.close();
                break;
            case 3:
                // This mirrors the right-pointing case: the box starts 16 px in, and the tip
                // touches x 0 at half height.
                this.path.addRoundRect((float)this.arrowHeight, 0.0F, width, height, (float)this.cornerRadius, (float)this.cornerRadius, Path.Direction.CW);
                this.path.moveTo((float)this.arrowHeight, height / 2f - (float)this.arrowWidth / 2);
                this.path.lineTo(0.0F, height / 2.0F);
                this.path.lineTo((float)this.arrowHeight, height / 2f + (float)this.arrowWidth / 2);
                this.path.close();
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // This replaces the alpha byte of the paint color, so it overrides the alpha set in the
        // constructor.
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
