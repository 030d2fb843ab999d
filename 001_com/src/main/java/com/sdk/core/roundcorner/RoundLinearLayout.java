/*
 * LinearLayout that attaches a RoundCornerHelper in its constructor, passes it every size change
 * and wraps each draw in the helper's layer and mask.
 */
package com.sdk.core.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
  private final CornerClipper cornerHelper;

  public RoundLinearLayout(Context context) {
    this(context, null);
  }

  public RoundLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  private RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, -1);
    cornerHelper = new RoundCornerHelper();
    cornerHelper.attach(context, this);
  }

  @Override
  public void draw(Canvas canvas) {
    // beginDraw must come before super.draw and endDraw after it, so the mask covers everything
    // the layout drew, children included.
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
