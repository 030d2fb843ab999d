/*
 * Custom view that draws a horizontal sign-in track from a list of rewards. It draws a base line
 * across the width, an overlay line over the leading run of days with non-zero status, and one
 * icon per day chosen by status and reward state. Days with a positive VIP prize get an extra
 * badge below their icon. Sizes are given on a 750-unit base and scaled to the smaller screen
 * dimension.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;

import java.util.LinkedList;
import java.util.List;

public final class SignProgressView extends View {

    /**
     * Smaller of screen width and height, used by scale as the size that 750 units map to.
     */
    private int screenSize;
    private DisplayMetrics metrics;
    private Paint paint = new Paint();
    private List<SignInReward> signDays = new LinkedList<>();

    public SignProgressView(Context context, List<SignInReward> rewards) {
        super(context);
        signDays = rewards;
        metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        screenSize = Math.min(metrics.heightPixels, width);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    // 以750为基准宽度换算像素
    private int scale(int px) {
        int child = px;
        // Example: with screenSize 1080, 80 becomes (int)(1080 * 80 / 750) = 115. Non-positive
        // input gives 0, and a positive input that scales to 0 is raised to 1.
        if (px <= 0) {
            child = 0;
        } else if (screenSize != 750) {
            child = (int) ((screenSize * (px / 750.0F)));
            child = child <= 0 ? 1 : child;
        }
        return child;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null || signDays == null || signDays.isEmpty()) {
            return;
        }
        int signCount = signDays.size();
        int width = getWidth();
        float colWidth = scale(80);
        // This is the gap that lets signCount columns plus a 16-unit margin on each side fill the
        // width. With screenSize 750, width 750 and 7 days, it is (750 - 32 - 7 * 80) / 6, about
        // 26.3.
        float intervalWidth = (width - scale(32) - signCount * colWidth) / (signCount - 1);
        paint.setColor(0xffffded6);
        paint.setStrokeWidth(scale(4));
        // The base line runs from margin to margin, at half the icon width plus 2 units down.
        canvas.drawLine(scale(16), colWidth / 2 + scale(2), width - scale(16), colWidth / 2 + scale(2), paint);
        // 已签到的天数之间画高亮连线
        float x = scale(16);
        // Segment i is drawn when day i + 1 has non-zero status, and the loop stops at the first
        // zero, so only the leading run is highlighted.
        for (int i = 0; i < signCount - 1; i++) {
            try {
                if (signDays.get(i + 1).status != 0) {
                    paint.setColor(0xffff6c5b);
                    canvas.drawLine(x, colWidth / 2 + scale(2), x + colWidth + intervalWidth, colWidth / 2 + scale(2), paint);
                    x += colWidth + intervalWidth;
                } else {
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        x = scale(16);
        for (int i = 0; i < signCount; i++) {
            try {
                Bitmap tempBitmap = null;
                // Status 0 picks the not-signed icon. Otherwise reward state 1 or 2 picks its
                // icon, and any other state draws nothing.
                if (signDays.get(i).status == 0) {
                    tempBitmap = ResourceLoader.loadBitmap("gfit_sign_not_sign");
                } else if (signDays.get(i).getRewardState() == 1) {
                    tempBitmap = ResourceLoader.loadBitmap("gfit_sign_collected");
                } else if (signDays.get(i).getRewardState() == 2) {
                    tempBitmap = ResourceLoader.loadBitmap("gfit_sign_sign");
                }
                if (tempBitmap != null) {
                    // The icon is scaled so that its width equals one column, then shifted to x at
                    // the top.
                    float scale = colWidth / tempBitmap.getWidth();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    matrix.postTranslate(x, 0);
                    canvas.drawBitmap(tempBitmap, matrix, paint);
                    if (signDays.get(i).vipOtherPrize > 0) {
                        tempBitmap = ResourceLoader.loadBitmap("gift_sign_vip");
                        scale = colWidth / tempBitmap.getWidth();
                        matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        // The badge is scaled to the same column width and placed 60 units down,
                        // under the day icon.
                        matrix.postTranslate(x, scale(60));
                        canvas.drawBitmap(tempBitmap, matrix, paint);
                    }
                    // x advances only after an icon is drawn, so a day with no bitmap takes no
                    // column.
                    x += colWidth + intervalWidth;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
