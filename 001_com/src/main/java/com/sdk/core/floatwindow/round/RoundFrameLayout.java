/*
 * Frame layout whose draw clips the whole view, background and children alike, to a rounded
 * rectangle of the set radius; a radius of 0, the default, or below draws without clipping.
 */
package com.sdk.core.floatwindow.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * 圆角容器
 */
public final class RoundFrameLayout extends FrameLayout {

    private float cornerRadius; // 圆角弧度

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (cornerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }
}
