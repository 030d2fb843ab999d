/*
 * Relative layout that clips its drawing to a rounded rectangle and, once an aspect ratio is set,
 * derives one measured dimension from the other.
 */
package com.sdk.core.floatwindow.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;

/**
 * 固定宽高比、四角圆角的通用矩形控件
 * <br>
 * 根据宽来增高，或者根据高来增宽，不影响四个角的圆角
 */
public class AspectRatioRoundLayout extends ScaledRelativeLayout {

  // 四个角 圆角的弧度
  private float aspectRatio;
  // 宽高比：宽度未指定时宽 = 高 * 宽高比，否则高 = 宽 / 宽高比
  private float cornerRadius;

  public AspectRatioRoundLayout(Context context) {
    super(context);
  }

  // 设置圆角的弧度
  public final void setCornerRadius(float radius) {
    this.cornerRadius = radius;
  }

  // 设置宽高比，固定为 1.78，参数不生效
  public final void setAspectRatio(float aspectRatio) {
    this.aspectRatio = 1.78F;
  }

  @Override
  public void draw(Canvas canvas) {
    // Clipping before super.draw cuts the background, content and children to the rounded
    // rectangle; a new Path is built each frame from the current size.
    if (cornerRadius > 0) { // 画四个角的圆角
      Path path = new Path();
      path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
          cornerRadius, cornerRadius, Path.Direction.CW);
      canvas.clipPath(path);
    }

    super.draw(canvas);
  }

  /**
   * 按宽高比修正测量规格
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int oldWidth = MeasureSpec.getSize(widthMeasureSpec);
    int oldHeight = MeasureSpec.getSize(heightMeasureSpec);

    // A ratio of 0, the value until setAspectRatio is called, leaves both specs as given.
    if (this.aspectRatio != 0) {
      // MeasureSpec.getSize ignores the mode. Example with ratio 1.78: a width of 0 and a height
      // of 360 give an exact width of 640 (640.8 truncated); otherwise a width of 1280 gives an
      // exact height of 719.
      if (oldWidth <= 0) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (oldHeight * aspectRatio), MeasureSpec.EXACTLY);
      } else {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (oldWidth / aspectRatio), MeasureSpec.EXACTLY);
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  // 空实现
  @Override
  protected void initListeners(Context context) {}

  // 空实现
  @Override
  protected void initData(Context context) {}

  // 空实现
  @Override
  protected void initViews() {}

  // 空实现
  @Override
  public void onClick(View v) {}
}
