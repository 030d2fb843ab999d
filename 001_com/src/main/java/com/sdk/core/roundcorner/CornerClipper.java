/*
 * Steps a view uses to round its corners: attach once, pass each new size to setSize, and wrap
 * every draw between beginDraw and endDraw, which come in pairs.
 */
package com.sdk.core.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public interface CornerClipper {
  /**
   * 设置圆角半径
   */
  void setRadius(float radius);

  /**
   * 设置View的大小
   */
  void setSize(int width, int height);

  void attach(Context context, View view);

  /**
   * 开始绘制
   */
  void beginDraw(Canvas canvas);

  /**
   * 设置上端两个圆角弧度，和{@link CornerClipper#setRadius(float)} 互斥
   */
  void setTopRadius(float topRadius);

  /**
   * 结束绘制(形状切割的Xfermode)
   * <p>
   * 放在绘制内容之后，切掉圆角以外的绘制内容，这样就变成了圆角。
   * </p>
   */
  void endDraw(Canvas canvas);
}
