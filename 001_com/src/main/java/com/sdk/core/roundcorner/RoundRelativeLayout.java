/*
 * RelativeLayout with rounded top corners: setTopRadius takes dp and rounds only the top two
 * corners. The bottom two stay square because this class never sets them. As in the other round
 * views, the helper is attached in the constructor, gets each new size, and wraps every draw
 * between beginDraw and endDraw.
 */
package com.sdk.core.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
  private final CornerClipper cornerHelper;

  public RoundRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  private RoundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, -1);
    cornerHelper = new RoundCornerHelper();
    cornerHelper.attach(context, this);
  }

  public final void setTopRadius(float radius) {
    cornerHelper.setTopRadius(radius);
  }

  @Override
  public void draw(Canvas canvas) {
    cornerHelper.beginDraw(canvas);
    super.draw(canvas);
    cornerHelper.endDraw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    cornerHelper.setSize(w, h);
  }
}
