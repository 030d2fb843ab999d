/*
 * Shows a drop zone for closing the tool: a full-width vertical band with a top-to-bottom
 * darkening gradient, centring a close icon above a white hint line. setHighlighted swaps the icon
 * drawable and the text colour together, between a normal pair and a red pair. The constructor
 * calls it with false only after both views exist, so a new instance starts with the normal look.
 * The view holds no drag logic; its state changes only through calls to setHighlighted.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 拖拽关闭视图组件
 * 显示关闭图标和提示文本,可切换为高亮状态
 * 提供垂直渐变背景和动态颜色切换效果
 */
public final class DragCloseView extends LinearLayout {

    // 拖拽关闭图标,用于视觉反馈
    private ImageView iconView;
    // 提示文本,指导用户进行拖拽操作
    private TextView hintText;

    /**
     * 构造函数,初始化拖拽关闭视图并创建所有子视图组件
     *
     * @param context Android 上下文对象
     */
    public DragCloseView(Context context) {
        super(context);
        // 设置为垂直方向布局
        setOrientation(LinearLayout.VERTICAL);
        // 设置布局参数,宽度填充,高度为 120dp
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.dimen120));

        // 创建垂直渐变背景
        // 从上到下从透明灰色到较深灰色,提供视觉深度感
        int startColor = Color.argb(10, 150, 150, 150);
        // 深灰色,透明度较高
        int endColor = Color.argb(100, 30, 30, 30);
        // Alpha rises from 10 of 255 at the top to 100 of 255 at the bottom, so the band fades in
        // from the content above it.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
        // 设置不圆角
        gradientDrawable.setCornerRadius(0f);
        setBackground(gradientDrawable);

        // 设置子视图在水平和垂直方向都居中对齐
        setGravity(Gravity.CENTER);

        // 创建拖拽关闭图标
        iconView = new ImageView(context);
        // 设置图片自适应边界
        iconView.setAdjustViewBounds(true);
        // 设置图标大小为 40dp x 40dp
        iconView.setLayoutParams(new LinearLayout.LayoutParams(Dimens.dimen40, Dimens.dimen40));
        // 加载并设置关闭图标
        iconView.setImageDrawable(ImageLoader.loadDrawable("ope_clicker_drag_close"));
        // 将图标添加到主布局
        addView(iconView);

        // 创建布局参数用于提示文本
        // 宽度和高度都自适应,居中对齐
        LayoutParams hintTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置上方 margin 为 10dp
        hintTextParams.topMargin = Dimens.dimen10;
        // 设置在父容器中居中
        hintTextParams.gravity = Gravity.CENTER;

        // 创建提示文本
        hintText = new TextView(context);
        // 设置提示文本内容
        hintText.setText("拖拽至此可关闭工具");
        // 设置文本颜色为白色
        hintText.setTextColor(Color.WHITE);
        // 设置布局参数
        hintText.setLayoutParams(hintTextParams);
        // 设置文本居中对齐
        hintText.setGravity(Gravity.CENTER);
        // 设置文本大小为 18sp
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        // 将提示文本添加到主布局
        addView(hintText);

        // 初始化拖拽关闭视图为未高亮状态
        setHighlighted(false);
    }

    /**
     * 设置拖拽关闭视图的高亮状态
     * 高亮状态下显示红色关闭图标和红色提示文本
     *
     * @param highlighted 是否应该启用高亮样式
     */
    public final void setHighlighted(boolean highlighted) {
        // Each call reloads the drawable by name through ImageLoader, so repeating a call with the
        // same value still replaces the image.
        if (highlighted) {
            // 高亮状态：显示红色的关闭图标和红色的提示文本
            iconView.setImageDrawable(ImageLoader.loadDrawable("ope_clicker_drag_close_ic_red"));
            hintText.setTextColor(Color.RED);
        } else {
            // 非高亮状态：显示标准关闭图标和白色提示文本
            iconView.setImageDrawable(ImageLoader.loadDrawable("ope_clicker_drag_close"));
            // -1 is the same opaque white as the Color.WHITE set in the constructor, which
            // restores the default text colour.
            hintText.setTextColor(-1);
        }
    }
}
