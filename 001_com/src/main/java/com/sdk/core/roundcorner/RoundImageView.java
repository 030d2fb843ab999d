/*
 * ImageView whose corners are rounded by a RoundCornerHelper attached in the constructor.
 * onSizeChanged hands each new size to the helper, draw brackets the normal drawing with beginDraw
 * and endDraw, and setRadius sets all four corners in dp. Until setRadius is called the radii are
 * 0 and the corners stay square.
 */
package com.sdk.core.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class RoundImageView extends ImageView {
  private final CornerClipper cornerHelper;

  public RoundImageView(Context context) {
    this(context, null);
  }

  private RoundImageView(Context context, AttributeSet attrs) {
    this(context, null, -1);
  }

  private RoundImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, -1);
    cornerHelper = new RoundCornerHelper();
    cornerHelper.attach(context, this);
  }

  public final void setRadius(float radius) {
    cornerHelper.setRadius(radius);
  }

  @Override
  public final void draw(Canvas canvas) {
    cornerHelper.beginDraw(canvas);
    super.draw(canvas);
    cornerHelper.endDraw(canvas);
  }

  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    cornerHelper.setSize(w, h);
  }
}
