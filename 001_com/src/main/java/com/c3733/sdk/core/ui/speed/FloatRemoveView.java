/*
 * Bottom strip with a remove icon and a drag-here label that reports whether a screen point falls
 * inside its target area. initData builds the strip's children, background and window parameters.
 * initListeners computes the target rectangle from the visible screen size. containsPoint tests a
 * point against that rectangle and recolors the icon and label to match. containsPoint needs
 * initListeners to have run first, because rectF is only created there.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;

public final class FloatRemoveView extends ThrottledLinearLayout {

    /**
     * Strip height in pixels (140dp). initListeners also uses it as the height of the target
     * rectangle, measured up from the bottom of the visible area.
     */
    public int      floatHeight;
    private RectF     rectF;
    private ImageView removeView;
    private TextView  textView;

    public FloatRemoveView(Context context) {
        super(context);
    }

    @Override protected final void initViews() {}

    @Override protected final void initData(Context context) {
        floatHeight = dpToPx(140);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setBackgroundDrawable(DrawableFactory.verticalGradient(
                Color.parseColor("#00181818"), Color.parseColor("#80030303")));
        // Parameters for adding the strip through a WindowManager: full width, content height, and
        // anchored to the bottom by gravity. It is not focusable, so key input stays with the
        // window beneath it.
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        lParams.gravity = Gravity.BOTTOM;
        setLayoutParams(lParams);

        removeView = ViewFactory.createImageView(getContext(), "ic_speed_float_remove");
        {
            LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(dpToPx(58), dpToPx(58));
            addView(removeView, lParams1);
        }
        textView = ViewFactory.createSimpleTextView(getContext(), LocaleStrings.dragHere, Color.WHITE, scaleTo750(30));
        textView.setLineSpacing(dpToPx(2), 1);
        {
            LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lParams1.gravity = Gravity.CENTER_HORIZONTAL;
            lParams1.topMargin = scaleTo750(15);
            addView(textView, lParams1);
        }
    }

    /**
     * 判断坐标是否落在移除区域内，并据此切换高亮颜色
     */
    @SuppressLint("ResourceAsColor")
    public final boolean containsPoint(float x, float y) {
        // The icon tint and the label color both follow the result, so repeated calls during a
        // drag keep the orange highlight in step with the pointer.
        boolean contains = rectF.contains(x, y);
        removeView.setColorFilter(contains ? 0xFFFE6600 : Color.WHITE);
        textView.setTextColor(contains ? 0xFFFE6600 : Color.WHITE);
        return contains;
    }

    @Override protected final void initListeners(Context context) {
        // The target is 120dp wide, centered horizontally, and covers the bottom floatHeight
        // pixels of the visible area. For example, with sw 1080, sh 1920 and 3 px per dp, it spans
        // x 360 to 720 and y 1500 to 1920.
        rectF = new RectF();
        int sw = SignInReward.getVisibleWidth((Activity) GameSDK.defaultSDK().getActivityContext());
        int sh = SignInReward.getVisibleHeight((Activity) GameSDK.defaultSDK().getActivityContext());
        rectF.left = (sw - dpToPx(120)) / 2f;
        rectF.top = sh - floatHeight;
        rectF.right = (sw + dpToPx(120)) / 2f;
        rectF.bottom = sh;
    }

    @Override public final void onClick(View v) {}

    @Override protected final void onConfigurationChanged(Configuration newConfig) {
        // Only redraws; rectF keeps the bounds computed in initListeners.
        invalidate();
        super.onConfigurationChanged(newConfig);
    }
}
