/*
 * Rounds a host view's corners by masking an offscreen layer. attach must run first, since it sets
 * a transparent background and allocates the arrays, paint, rects and paths the other methods use.
 * The radius setters convert dp to px and call setSize with the stored size to rebuild the corner
 * arrays, then invalidate. In every frame, beginDraw saves a layer the size of the view, the view
 * draws into it, and endDraw masks out the corners and restores.
 */
package com.sdk.core.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.view.View;

import com.c3733.sdk.core.DensityUtils;

/**
 * {@link CornerClipper} 的实现类
 */
public final class RoundCornerHelper implements CornerClipper {

  /**
   * Eight radii, an x and a y for each corner, starting top-left and going clockwise, the order
   * Path.addRoundRect expects.
   */
  private float[] outerRadii;
  private float[] innerRadii;

  private Paint paint;

  private int layerFlags;
  private RectF layerBounds;
  private RectF extraBounds;
  private RectF coverBounds;
  private Path roundPath;
  private Path diffPath;

  private Xfermode xfermode;
  private int width;
  private int height;
  private float topLeftRadius;
  private float topRightRadius;
  private float bottomLeftRadius;
  private float bottomRightRadius;

  private Context context;
  private View view;

  @Override
  public final void attach(Context context, View view) {
    // 如果没设置背景，有可能边角黑色，统一设置背景
    if (view.getBackground() == null) view.setBackgroundColor(Color.parseColor("#00000000"));

    // 不使用单独的图层
    view.setLayerType(View.LAYER_TYPE_NONE, null);
    this.context = context;
    this.view = view;

    // init corner radius stuff
    this.outerRadii = new float[8];
    this.innerRadii = new float[8];

    // init surface and bounds rect so that
    // the surface can be redrawn if necessary
    this.paint = new Paint();
    this.layerBounds = new RectF();
    this.extraBounds = new RectF();
    this.coverBounds = new RectF();

    // init the Path objects that are responsible for
    // differentiating between the rounded and clipped areas
    roundPath = new Path();
    diffPath = new Path();

    // register image mask requirements
    xfermode = new PorterDuffXfermode(
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
            PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN);

    layerFlags = -1;
  }

  @Override
  public final void setRadius(float radius) {
    // Before attach, context is null and the call is ignored; after it, the radius is converted
    // from dp and setSize reapplies it with the last stored size, which is 0 by 0 until the first
    // size change.
    if (context != null) {
      topLeftRadius = DensityUtils.dpToPx(context, radius);
      topRightRadius = topLeftRadius;
      bottomLeftRadius = topLeftRadius;
      bottomRightRadius = topLeftRadius;
      if (view != null) {
        setSize(width, height);
        view.invalidate();
      }
    }
  }

  /**
   * 设置上端两个圆角弧度，和{@link CornerClipper#setRadius(float)} 互斥
   */
  @Override
  public final void setTopRadius(float topRadius) {
    // Only the top corners change; the bottom corners keep whatever an earlier setRadius gave
    // them, or 0.
    if (context != null) {
      topLeftRadius = DensityUtils.dpToPx(context, topRadius);
      topRightRadius = topLeftRadius;
      if (view != null) {
        setSize(width, height);
        view.invalidate();
      }
    }
  }

  @Override
  public final void setSize(int width, int height) {
    // attach must have run first: outerRadii and innerRadii are used without a null check, while
    // the rects are checked.
    this.width = width;
    this.height = height;
    this.outerRadii[0] = this.outerRadii[1] = topLeftRadius;
    this.outerRadii[2] = this.outerRadii[3] = topRightRadius;
    this.outerRadii[4] = this.outerRadii[5] = bottomRightRadius;
    this.outerRadii[6] = this.outerRadii[7] = bottomLeftRadius;
    this.innerRadii[0] = this.innerRadii[1] = topLeftRadius;
    this.innerRadii[2] = this.innerRadii[3] = topRightRadius;
    this.innerRadii[4] = this.innerRadii[5] = bottomRightRadius;
    this.innerRadii[6] = this.innerRadii[7] = bottomLeftRadius;
    if (layerBounds != null) {
      layerBounds.set(0, 0, width, height);
    }
    if (extraBounds != null) {
      extraBounds.set(0, 0, width, height);
    }
    if (coverBounds != null) {
      coverBounds.set(0, 0, width, height);
    }
  }

  /**
   * 开始绘制
   */
  @Override
  public final void beginDraw(Canvas canvas) {
    // push new drawing layer onto the view
    canvas.saveLayer(layerBounds, null, Canvas.ALL_SAVE_FLAG);
  }

  /**
   * 结束绘制(形状切割的Xfermode)
   * <p>
   * 放在绘制内容之后，切掉圆角以外的绘制内容，这样就变成了圆角。
   * </p>
   */
  @Override
  public final void endDraw(Canvas canvas) {
    // The paint and path are reused across frames, so both are reset here; without resetting
    // roundPath, each frame would add another rectangle to it.
    paint.reset();
    roundPath.reset();

    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);

    paint.setXfermode(xfermode);
    roundPath.addRoundRect(layerBounds, this.outerRadii, Path.Direction.CCW);

    // On API 23 and above, the filled region is the full rect minus the rounded rect, and DST_OUT
    // erases the layer there; below that, only the rounded rect is drawn, with DST_IN, which keeps
    // the layer only inside it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      diffPath.reset();
      diffPath.addRect(coverBounds, Path.Direction.CCW);
      diffPath.op(roundPath, Path.Op.DIFFERENCE);
      canvas.drawPath(diffPath, paint);
    } else {
      canvas.drawPath(roundPath, paint);
    }

    paint.setXfermode(null);
    // Pops the layer pushed by beginDraw and composites the masked pixels onto the view's canvas;
    // each beginDraw needs exactly one endDraw.
    canvas.restore();
    paint.setXfermode(null);
  }
}
