/*
 * Builds a translucent full-screen vertical panel telling the user they can drag here to close the
 * tool. A stretching gesture slider sits on top, with a close icon, a caption and an acknowledge
 * button stacked below it. showAt stores the caller's listener, which both the button and a finger
 * lift on the panel report to. It then posts DragCloseLayoutRunnable to place the slider against
 * the target view once sizes are known. showAt must run before any touch or click reaches the
 * panel, because both paths call clickListener directly.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * 拖拽至此关闭工具的提示布局
 */
public final class DragCloseLayout extends LinearLayout {

    GestureHintView slider;

    GuideLineView hint;

    /**
     * One instance is shared by slider and hint, so the runnable's margin and weight changes apply
     * to both views.
     */
    LinearLayout.LayoutParams sliderParams;

    int sliderWidth;

    View.OnClickListener clickListener;

    private ImageView closeIcon;

    public DragCloseLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // Alpha 80 of 255 dims the black to roughly 31% opacity, leaving the screen underneath
        // visible.
        getBackground().setAlpha(80);
        setOrientation(LinearLayout.VERTICAL);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Zero height with weight 1 makes the slider take all vertical space the other three
        // children leave, which pushes them to the bottom.
        sliderParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        sliderParams.weight = 1;
        sliderParams.gravity = Gravity.CENTER;
        //滑块
        slider = new GestureHintView(context);
        slider.setLayoutParams(sliderParams);
        //画引导线
        hint = new GuideLineView(context);
        hint.setLayoutParams(sliderParams);

        //添加底部关闭图标
        closeIcon = new ImageView(context);
        closeIcon.setImageDrawable(ImageLoader.loadDrawable("ope_clicker_drag_close"));
        LayoutParams params = new LayoutParams(Dimens.dimen40, Dimens.dimen40);
        params.gravity = Gravity.CENTER;
        closeIcon.setLayoutParams(params);

        //添加文字提示
        LayoutParams textParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.topMargin = Dimens.dimen20;
        TextView text = new TextView(context);
        text.setText("拖拽至此可关闭工具");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        text.setLayoutParams(textParams);

        TextView knowButton = new TextView(context);
        int mainColor = Color.parseColor("#21b98a");
        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        buttonParams.topMargin = Dimens.dimen10;
        buttonParams.bottomMargin = Dimens.dimen30;
        knowButton.setLayoutParams(buttonParams);
        knowButton.setPadding(Dimens.dimen20, Dimens.dimen6, Dimens.dimen20, Dimens.dimen6);
        knowButton.setBackground(TouchDispatcher
                .createGradientBackground(mainColor, mainColor, Dimens.dimen30));
        knowButton.setTextColor(Color.WHITE);
        knowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        knowButton.setText("我知道了");

        knowButton.setOnClickListener(new DragCloseClickListener(this));

        addView(slider);
        addView(closeIcon);
        addView(text);
        addView(knowButton);

        //抬起手指时回调点击监听
        setOnTouchListener(new DragCloseTouchListener(this));
    }

    public final void showAt(int[] loc, View view, OnClickListener listener) {
        this.clickListener = listener;
        // Deferred with post so the runnable reads widths and heights after layout; read
        // immediately they may still be zero.
        post(new DragCloseLayoutRunnable(this, view, loc));
        invalidate();
    }
}
