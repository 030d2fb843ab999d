/*
 * Builds a translucent full-screen overlay whose vertical container stacks a stretchable
 * guide-line image, a rounded message label and an acknowledge button, used to point the user at a
 * target view. showGuide and showLongPressGuide each store the caller's listener and post a
 * runnable, GuidePositionRunnable or GuideRecordRunnable. That runnable sizes the image and
 * offsets the container from the target's coordinates after layout. The long-press variant also
 * changes the message and drops the container's centering gravity. The button and a finger lift on
 * the overlay both report to that listener, so one of the show methods must run before the user
 * can touch it.
 */
package com.c3733.sdk.core.toolbox.autoclick.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * 手势提示布局
 */
public final class GuideLayout extends FrameLayout {

    LinearLayout container;

    ImageView guideImage;

    TextView messageView;

    /**
     * Holds WRAP_CONTENT until a runnable overwrites it with the container's measured pixel width.
     */
    int containerWidth;

    View.OnClickListener clickListener;

    public GuideLayout(Context ctx) {
        super(ctx);

        setBackgroundColor(Color.BLACK);
        getBackground().setAlpha(80);

        //主容器
        container = new LinearLayout(ctx);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        containerWidth = LayoutParams.WRAP_CONTENT;
        // LayoutParams in this class resolves to FrameLayout.LayoutParams because the class
        // extends FrameLayout, so these size the container inside the overlay.
        container.setLayoutParams(new LayoutParams(containerWidth,
                LayoutParams.MATCH_PARENT));

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        guideImage = new ImageView(ctx);
        guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
        guideImage.setAdjustViewBounds(true);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                DisplayHelper.getInstance().dpToPx(8f), 0);
        imageParams.weight = 1;
        guideImage.setLayoutParams(imageParams);
        guideImage.setImageDrawable(ImageLoader.loadDrawable("ope_guide_line"));

        messageView = new TextView(ctx);
        int mainColor = Color.parseColor("#000000");
        // These are FrameLayout params given to a child of a LinearLayout; GuideRecordRunnable
        // later swaps them for LinearLayout params with wrap-content width.
        messageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.dimen40));
        messageView.setBackground(TouchDispatcher
                .createGradientBackground(mainColor, mainColor, Dimens.dimen30));
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.getBackground().setAlpha(125);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(Dimens.dimen4, 0, Dimens.dimen4, 0);
        messageView.setText("点击开始录制");


        TextView knowButton = new TextView(ctx);
        int subColor = Color.parseColor("#21b98a");
        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = Dimens.dimen30;
        knowButton.setLayoutParams(buttonParams);
        knowButton.setPadding(Dimens.dimen20, Dimens.dimen6, Dimens.dimen20, Dimens.dimen6);
        knowButton.setBackground(TouchDispatcher
                .createGradientBackground(subColor, subColor, Dimens.dimen30));
        knowButton.setTextColor(Color.WHITE);
        knowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        knowButton.setText("我知道了");

        container.addView(guideImage);
        container.addView(messageView);
        container.addView(knowButton);

        knowButton.setOnClickListener(new GuideClickListener(this));

        addView(container);

        //抬起手指时回调点击监听
        setOnTouchListener(new GuideTouchListener(this));
    }

    /**
     * 展示手势提示
     *
     * @param listener 点击监听
     * @param target   目标坐标
     * @param view     目标布局
     */
    public final void showGuide(OnClickListener listener, final int[] target, final View view) {
        this.clickListener = listener;
        ProxyUtils.logError("目标位置坐标： " + target[0] + ":" + target[1]);
        post(new GuidePositionRunnable(this, view, target));
    }

    public final void setMessage(String message) {
        messageView.setText(message);
        container.invalidate();
    }

    public final void showLongPressGuide(OnClickListener listener, final int[] loc, final View view) {
        this.clickListener = listener;
        ProxyUtils.logError("目标位置坐标： " + loc[0] + ":" + loc[1]);
        messageView.setText("长按可设置单个触点");
        // Removes the horizontal centering set in the constructor, so children align to the
        // container's left edge, where GuideRecordRunnable's image margin then offsets the image.
        container.setGravity(Gravity.NO_GRAVITY);
        messageView.post(new GuideRecordRunnable(this, loc, view));
    }
}
