package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示目标滑动方向指引的视图.
 */
public final class DragArea extends FrameLayout{
    private final List<FloatingTargetBean> targets = new ArrayList<>();
    private Rect visibleFrame;
    private Paint linePaint;
    private Paint arrowPaint;
    private Bitmap arrowBitmap;
    private int arrowHeight;
    private int arrowWidth;

    public DragArea(Context context){
        this(context, null);
    }

    private DragArea(Context context, AttributeSet attrs){
        this(context, null, 0);
    }

    private DragArea(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, 0);

        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) );
        addView(layout);

        arrowBitmap = ImageLoader.loadBitmap("ic_arrow");
        arrowHeight = arrowBitmap.getHeight();
        arrowWidth = arrowBitmap.getWidth();

        setWillNotDraw(false);
    }

    /**
     * 获取指定id的目标. 不存在则返回null.
     */
    public FloatingTargetBean findTarget(int id){
        for (FloatingTargetBean target : targets){
            if (id == target.getId()){
                return target;
            }
        }
        return null;
    }


    /**
     * 清空所有目标并刷新画面.
     */
    public void clear(){
        targets.clear();
        invalidate();
    }

    public void addTarget(FloatingTargetBean item){
        targets.add(item);
        invalidate();
    }

    public void removeTarget(FloatingTargetBean item){
        targets.remove(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        try {
            if (visibleFrame == null){
                visibleFrame = new Rect();
                getWindowVisibleDisplayFrame(visibleFrame);
            }
            if (linePaint == null){
                linePaint = new Paint();
                linePaint.setColor(0x7F000000);
                linePaint.setStrokeWidth(Dimens.dimen30Base);
                linePaint.setTextSize(25);
                linePaint.setAntiAlias(true);
            }
            for (FloatingTargetBean target : targets){

                if (!target.enabled){

                    linePaint.setShader(new LinearGradient(
                            target.getBaseX() - visibleFrame.left, target.getBaseY() - visibleFrame.top,
                            visibleFrame.width(), visibleFrame.height(),
                            0x20020202, 0x70020202,
                            Shader.TileMode.CLAMP)
                    );

                    if (visibleFrame == null){
                        canvas.drawLine(
                                target.getBaseX(), target.getBaseY(),
                                target.getSwipeBaseX(), target.getSwipeBaseY(),
                                linePaint
                        );

                        // 绘制方向指引
                        float startX = target.getBaseX(), startY = target.getBaseY(), endX = target.getSwipeBaseX(), endY = target.getSwipeBaseY();

                        if (arrowPaint == null){
                            arrowPaint = new Paint();
                            arrowPaint.setColor(0xFFDC5342);
                            arrowPaint.setTextSize(10);
                            arrowPaint.setStrokeWidth(4f);
                            arrowPaint.setStyle(Paint.Style.STROKE);
                            arrowPaint.setAntiAlias(true);
                        }

                        try{

                            float length =  (float) Math.sqrt((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY));

                            float vx = endX - startX;
                            float vy = endY - startY;

                            float centerX = startX + vx/2;
                            float centerY = startY + vy/2;

                            // 两条线段的起点
                            float centerStartX = centerX - vx * 20 / length;
                            float centerStartY = centerY - vy * 20 / length;

                            // 两翼的终点
                            float leftPointX = centerStartX + vy * 20 / length;
                            float leftPointY = centerStartY - vx * 20 / length;

                            float rightPointX = centerStartX - vy * 20 / length;
                            float rightPointY = centerStartY + vx * 20 / length;

                            Path path = new Path();
                            path.moveTo(centerX, centerY);

                            // 画左翼
                            path.lineTo(leftPointX, leftPointY);
                            path.moveTo(centerX, centerY);

                            // 画右翼
                            path.lineTo(rightPointX, rightPointY);

                            // 画两条线
                            canvas.drawPath(path, arrowPaint);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        continue;
                    }

                    canvas.drawLine(
                            target.getBaseX() - visibleFrame.left, target.getBaseY() - visibleFrame.top,
                            target.getSwipeBaseX() - visibleFrame.left, target.getSwipeBaseY() - visibleFrame.top,
                            linePaint
                    );

                    // 绘制方向指引 Bitmap
                    int x = target.getBaseX() - visibleFrame.left;
                    int y = target.getBaseY() - visibleFrame.top;
                    int x2 = target.getSwipeBaseX() - visibleFrame.left;
                    int y2 = target.getSwipeBaseY() - visibleFrame.top;

                    float halfWidth = arrowWidth / 2f;
                    float halfHeight = arrowHeight / 2f;
                    float length = (float) Math.sqrt((x2 - x) * (x2 - x) + (y2 - y) * (y2 - y));

                    if (!(length <= 4 * halfWidth)){

                        float vx, vy;
                        vx = (float) (x2 - x);
                        vy = (float) (y2 - y);

                        float tx = x + vx / 2 - vx * halfWidth / length + vy * halfHeight / length;
                        float ty = y + vy / 2 - vy * halfWidth / length - vx * halfHeight / length;

                        Matrix matrix = new Matrix();
                        float degrees = 0;

                        if (x2 != x && y2 != y){
                            degrees = (float) (Math.atan( Math.abs((float)(y2 - y) / (x2 - x)) ) * 180 / Math.PI);
                        }

                        // (x2, y2) 点在第一象限
                        if (x2 > x && y2 < y){
                            degrees = 360 - degrees;
                        }
                        // (x2, y2) 点在第三象限
                        else if (x2 < x && y2 > y){
                            degrees = 180 - degrees;
                        }
                        // (x2, y2) 点在第四象限
                        else if (x2 < x && y2 < y){
                            degrees = 180 + degrees;
                        }
                        // (x2, y2) 点和(x,y)在同一垂线上, 并且在(x,y)以上
                        else if (x2 == x && y2 < y){
                            degrees = 270;
                        }
                        // (x2, y2) 点和(x,y)在同一垂线上, 并且在(x,y)以下
                        else if (x2 == x && y2 > y){
                            degrees = 90;
                        }
                        // (x2, y2) 点和(x,y)在同一平行线上, 并且在(x,y)左边
                        else if (x2 < x && y2 == y){
                            degrees = 180;
                        }
                        // (x2, y2) 点和(x,y)在同一平行线上, 并且在(x,y)右边
                        else if (x2 > x && y2 == y){
                            degrees = 0;
                        }

                        matrix.postRotate(degrees);
                        matrix.postTranslate(tx, ty);
                        canvas.drawBitmap(arrowBitmap, matrix, null);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
