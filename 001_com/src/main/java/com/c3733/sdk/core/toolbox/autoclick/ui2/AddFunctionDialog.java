/*
 * Builds a picker for adding a touch action. A vertical root with a translucent backdrop centres a
 * rounded card, and the card holds a bold title, four option buttons (single tap, double tap, long
 * press and swipe), a thin divider and a cancel row. The constructor does all the building, and
 * each option goes through addOption, which calls createLabel for the shared styling and then
 * overrides size, colour and background before appending the button to the card. Options therefore
 * appear in the order they are added. No click handling is set here; callers fetch each button
 * through its getter and wire it themselves.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

/**
 * 添加功能选择对话框
 * 提供用户选择不同类型触摸功能的对话框界面
 * 支持单击、双击、长按、滑动四种操作类型
 */
public final class AddFunctionDialog extends BaseDialog {

    // 单击按钮
    private TextView clickButton;
    // 双击按钮
    private TextView doubleClickButton;
    // 长按按钮
    private TextView longPressButton;
    // 滑动按钮
    private TextView swipeButton;
    // 取消按钮
    private TextView cancelButton;

    /**
     * 构造函数,初始化对话框的所有视图组件
     * 创建一个带标题和四个功能选项按钮的对话框
     *
     * @param context Android 上下文对象
     */
    public AddFunctionDialog(Context context) {
        // The superclass constructor must run before any setter below, and the root configured
        // next becomes the backdrop that surrounds the card.
        super(context);

        // 换算 30dp,结果未被使用
        DisplayHelper.getInstance().dpToPx(30.0F);
        // 设置对话框为垂直方向布局
        this.setOrientation(VERTICAL);
        // 设置子视图居中对齐
        this.setGravity(Gravity.CENTER);
        // 设置半透明黑色背景遮罩
        this.setBackgroundColor(Integer.MIN_VALUE);

        // 创建主要内容容器(白色圆角卡片)
        LinearLayout mainLayout = new LinearLayout(context);
        // 设置主容器为垂直方向布局
        mainLayout.setOrientation(VERTICAL);
        // 设置内容居中对齐
        mainLayout.setGravity(Gravity.CENTER);
        // 设置主容器布局参数(宽300dp,高自适应)
        mainLayout.setLayoutParams(new LayoutParams(Dimens.dimen300, -2));
        // 设置最小宽度(300dp)
        mainLayout.setMinimumWidth(DisplayHelper.getInstance().dpToPx(300.0F));
        // 设置背景(圆角10dp)
        mainLayout.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0F));

        // ========== 标题区域 ==========
        TextView titleText = createLabel(context, "选择要添加的功能");
        // createLabel set black text at a DisplayHelper-derived size, so these calls replace both
        // for the title only.
        titleText.setTextColor(-13421773);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        titleText.setTypeface(null, Typeface.BOLD);  // 加粗
        // Replaces the 5dp top and bottom padding from createLabel with a larger gap above the
        // title and a small one below it, leaving the first option's 15dp top margin to space the
        // title from the options.
        titleText.setPadding(0, Dimens.dimen30, 0, Dimens.dimen4);
        // The card stacks children top to bottom in addView order, so the title must be added
        // before any option.
        mainLayout.addView(titleText);

        // ========== 功能选项按钮(四个触摸操作) ==========
        // 添加单击按钮
        this.clickButton = this.addOption(context, "单击", mainLayout);
        // 添加双击按钮
        this.doubleClickButton = this.addOption(context, "双击", mainLayout);
        // 添加长按按钮
        this.longPressButton = this.addOption(context, "长按", mainLayout);
        // 添加滑动按钮
        this.swipeButton = this.addOption(context, "滑动", mainLayout);

        // ========== 分隔线 ==========
        View line = new View(context);
        // -1 is MATCH_PARENT, so the divider spans the card's full width at the dimenHalf height.
        LayoutParams lineParams = new LayoutParams(-1, Dimens.dimenHalf);
        // 设置分隔线边距
        lineParams.setMargins(0, DisplayHelper.getInstance().dpToPx(18.0F), 0, 0);
        line.setLayoutParams(lineParams);
        // 设置灰色背景
        line.setBackgroundColor(-1118482);
        mainLayout.addView(line);

        // ========== 取消按钮 ==========
        LayoutParams cancelParams = new LayoutParams(-1, -2);
        // The cancel row is not built through addOption, so it gets no fixed 224 by 40 size and no
        // option background. It spans the card's full width under the divider.
        this.cancelButton = createLabel(context, "取消");
        // 设置布局参数(宽度填充,高度自适应)
        this.cancelButton.setLayoutParams(cancelParams);
        // 设置文字颜色为灰色
        this.cancelButton.setTextColor(-8947849);
        // 设置文字大小为15sp
        this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        // 设置加粗
        this.cancelButton.setTypeface(null, Typeface.BOLD);
        // 设置文字居中
        this.cancelButton.setGravity(Gravity.CENTER);
        // 设置内边距(上下各15dp)
        this.cancelButton.setPadding(0, Dimens.dimen15, 0, Dimens.dimen15);
        // Added last, so cancel is the bottom row, below the divider.
        mainLayout.addView(this.cancelButton);

        // 将主容器添加到根布局
        this.addView(mainLayout);
    }

    /**
     * 创建一个文本标签视图
     * 这是一个静态工具方法,用于生成统一样式的文本TextView
     *
     * @param context  Android 上下文对象
     * @param text 要显示的文本内容
     * @return 配置好的TextView实例
     */
    private static TextView createLabel(Context context, String text) {
        // 创建新的文本视图
        TextView textView = new TextView(context);
        // 设置布局参数(宽度填充,高度自适应)
        textView.setLayoutParams(new LayoutParams(-1, -2));
        // 设置文本内容
        textView.setText(text);
        // 设置文字颜色为黑色
        textView.setTextColor(Color.BLACK);
        // 设置文字大小
        textView.setTextSize(DisplayHelper.getInstance().getDefaultTextSize(14.0F));
        // 设置文字居中对齐
        textView.setGravity(Gravity.CENTER);
        // 设置上下内边距均为5dp(像素转换)
        int topBottomPadding = DisplayHelper.getInstance().dpToPx(5.0F);
        // The title and cancel rows replace this padding after creation, while option buttons keep
        // it.
        textView.setPadding(0, topBottomPadding,
                0, DisplayHelper.getInstance().dpToPx(5.0F));
        // Returned without a parent, so the caller chooses where it goes and may override any of
        // these settings.
        return textView;
    }

    /**
     * 添加一个选项按钮到布局中
     * 这是一个私有辅助方法,用于创建标准化的功能选项按钮
     *
     * @param context  Android 上下文对象
     * @param text 按钮文本内容
     * @param parent  父容器布局,按钮将添加到这个布局中
     * @return 创建的按钮TextView实例
     */
    private TextView addOption(Context context, String text, LinearLayout parent) {
        // 创建新的选项按钮
        TextView button = createLabel(context, text);
        // 创建布局参数(宽224dp,高40dp)
        LayoutParams params = new LayoutParams(Dimens.dimen224, Dimens.dimen40);
        // 设置上边距15dp,与前一个按钮保持间距
        params.setMargins(0, Dimens.dimen15, 0, 0);
        // 应用布局参数
        button.setLayoutParams(params);
        // 设置文字颜色为深灰色
        button.setTextColor(-13421773);
        // 设置文字大小为15sp
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        // 设置文字居中
        button.setGravity(Gravity.CENTER);
        // 设置默认背景
        button.setBackground(TouchDispatcher.createDefaultBackground());
        // 将按钮添加到父容器
        parent.addView(button);
        // Already attached to parent, so the constructor only stores the reference for its getter.
        return button;
    }

    /**
     * 获取单击按钮
     *
     * @return 单击按钮的TextView实例
     */
    public final TextView getClickButton() {
        // Returns the live view inside the card, so a listener set on it reacts to taps on the
        // single-tap option.
        return this.clickButton;
    }

    /**
     * 获取双击按钮
     *
     * @return 双击按钮的TextView实例
     */
    public final TextView getDoubleClickButton() {
        return this.doubleClickButton;
    }

    /**
     * 获取长按按钮
     *
     * @return 长按按钮的TextView实例
     */
    public final TextView getLongPressButton() {
        return this.longPressButton;
    }

    /**
     * 获取滑动按钮
     *
     * @return 滑动按钮的TextView实例
     */
    public final TextView getSwipeButton() {
        return this.swipeButton;
    }

    /**
     * 获取取消按钮
     *
     * @return 取消按钮的TextView实例
     */
    public final TextView getCancelButton() {
        // No click handler is set in this class on any button, so closing the dialog on cancel
        // depends on a listener the caller attaches to this view.
        return this.cancelButton;
    }
}
