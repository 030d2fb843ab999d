/*
 * Builds a delete-confirmation dialog. A translucent full-width root centres a rounded card
 * containing a bold title, a grey message line and a row of two equal-width buttons, with cancel
 * on the left and confirm on the right. Both constructors funnel into the three-argument one,
 * which looks up view ids by name in the host package resources and assigns them to the title,
 * message and confirm views. The class only builds views; callers obtain the buttons and message
 * through the getters to attach click handling or change the prompt.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * 确认删除对话框组件
 * 一个模态对话框,用于在执行删除操作前要求用户确认
 * 显示标题、确认消息和两个操作按钮(取消和确定)
 */
public final class ConfirmDeleteDialog extends BaseDialog {

    // 取消按钮
    private TextView cancelButton;
    // 确定按钮
    private TextView confirmButton;
    // 内容文本
    private TextView contentText;

    /**
     * 构造函数,使用默认布局参数创建确认删除对话框
     *
     * @param context Android 上下文对象
     */
    public ConfirmDeleteDialog(Context context) {
        // Passes a null attribute set, and the next constructor passes null again, so no XML
        // attributes ever reach the base class.
        this(context, (AttributeSet) null);
    }

    /**
     * 构造函数,忽略传入的属性集
     *
     * @param context Android 上下文对象
     * @param attrs    属性配置集
     */
    private ConfirmDeleteDialog(Context context, AttributeSet attrs) {
        this(context, (AttributeSet) null, 0);
    }

    /**
     * 构造函数,创建对话框的所有视图组件
     *
     * @param context  Android 上下文对象
     * @param attrs     属性配置集
     * @param defStyle 默认样式资源ID
     */
    private ConfirmDeleteDialog(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is replaced by 0 as well, so every instance is styled only by the code that
        // follows.
        super(context, attrs, 0);

        // 获取对话框标题资源ID
        int titleId = context.getResources().getIdentifier("id_dlg_tv_title", "id", context.getPackageName());
        // 获取对话框内容资源ID
        int contentId = context.getResources().getIdentifier("id_dlg_tv_content", "id", context.getPackageName());
        // 获取取消按钮资源ID
        context.getResources().getIdentifier("id_dlg_tv_cancel", "id", context.getPackageName());
        // 获取确定按钮资源ID
        int confirmId = context.getResources().getIdentifier("id_dlg_tv_sure", "id", context.getPackageName());

        // 设置布局居中对齐
        this.setGravity(Gravity.CENTER);
        // 设置半透明黑色背景遮罩
        this.setBackgroundColor(Integer.MIN_VALUE);
        // 设置为垂直方向布局
        this.setOrientation(VERTICAL);
        // 设置布局参数,宽度填充,高度自适应
        this.setLayoutParams(new LayoutParams(-1, -2));

        // ========== 创建对话框主体容器 ==========
        LinearLayout dialogLayout = new LinearLayout(context);
        // 设置为垂直方向布局
        dialogLayout.setOrientation(VERTICAL);
        // 设置白色圆角背景
        dialogLayout.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0F));
        // 设置居中对齐
        dialogLayout.setGravity(Gravity.CENTER);
        // 设置内边距(仅设置顶部)
        dialogLayout.setPadding(0, Dimens.dimen30, 0, 0);
        // 设置布局参数,宽度300dp,高度自适应,左右边距25dp
        LayoutParams dialogLayoutParams = new LayoutParams(Dimens.dimen300, -2);
        // The 25dp margins add space on each side of the 300dp card inside the root.
        dialogLayoutParams.setMargins(Dimens.dimen25, 0, Dimens.dimen25, 0);
        dialogLayout.setLayoutParams(dialogLayoutParams);

        // ========== 创建对话框标题 ==========
        TextView titleText = new TextView(context);
        // getIdentifier returns 0 when the host package defines no resource of that name, and the
        // view then gets id 0 instead of a findable one.
        titleText.setId(titleId);  // 设置标题组件ID
        titleText.setText("温馨提示");  // 设置标题文本
        titleText.setTextColor(-13421773);  // 设置暗灰色文本
        // 设置文本居中对齐
        titleText.setGravity(Gravity.CENTER);
        // 设置文本大小为16dp
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        // 设置字体为粗体
        titleText.setTypeface(null, Typeface.BOLD);
        // Title, message and button row are added in this order, so they stack top to bottom in
        // the vertical card.
        dialogLayout.addView(titleText);

        // ========== 创建对话框内容文本 ==========
        this.contentText = new TextView(context);
        this.contentText.setId(contentId);  // 设置内容文本ID
        // This is the default prompt, which callers can replace through getContentText.
        this.contentText.setText("确认删除脚本？");  // 设置显示文本
        this.contentText.setTextColor(-8947849);  // 设置灰色文本
        // 设置文本居中对齐
        this.contentText.setGravity(Gravity.CENTER);
        // 设置文本大小为14sp
        this.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        // 设置顶部内边距为20dp
        this.contentText.setPadding(0, Dimens.dimen20, 0, 0);
        dialogLayout.addView(this.contentText);

        // ========== 创建按钮容器 ==========
        LinearLayout buttonsLayout = new LinearLayout(context);
        // 设置布局参数,宽度填充,高度自适应
        buttonsLayout.setLayoutParams(new LayoutParams(-1, -2));
        // 设置为水平方向布局
        buttonsLayout.setOrientation(HORIZONTAL);
        // 设置左右内边距为20dp
        buttonsLayout.setPadding(Dimens.dimen20, 0, Dimens.dimen20, 0);

        // ========== 配置按钮样式参数 ==========
        LayoutParams buttonLayoutParams = new LayoutParams(0, -2);
        // 设置按钮权重为1.0,使两个按钮均分宽度
        buttonLayoutParams.weight = 1.0F;
        // 设置按钮居中
        buttonLayoutParams.gravity = Gravity.CENTER;
        // 设置按钮外边距(左右10dp,上30dp,下20dp)
        buttonLayoutParams.setMargins(Dimens.dimen10, Dimens.dimen30, Dimens.dimen10, Dimens.dimen20);

        // ========== 创建取消按钮 ==========
        this.cancelButton = new TextView(context);
        this.cancelButton.setText("取消");  // 设置按钮文本
        this.cancelButton.setGravity(Gravity.CENTER);  // 文本居中
        // Both buttons share buttonLayoutParams: width 0 with weight 1 splits the row equally
        // after padding and margins. For example, a 300dp row minus 20dp padding on each side and
        // 10dp margins on both sides of both buttons leaves 220dp, so each button is 110dp wide.
        // Changing this object later would affect both buttons.
        this.cancelButton.setLayoutParams(buttonLayoutParams);  // 应用布局参数
        this.cancelButton.setPadding(0, Dimens.dimen10, 0, Dimens.dimen10);  // 设置内边距
        this.cancelButton.setTypeface(null, Typeface.BOLD);  // 设置粗体
        this.cancelButton.setTextColor(-8553091);  // 设置灰色文本
        // Passing the same colour twice gives a uniform fill with corner radius dimen30, whereas
        // confirm uses the default gradient.
        this.cancelButton.setBackground(TouchDispatcher.createGradientBackground(-855310, -855310, Dimens.dimen30));
        this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);  // 设置文本大小
        // Added before confirm, so cancel sits on the left of the horizontal row.
        buttonsLayout.addView(this.cancelButton);

        // ========== 创建确定按钮 ==========
        this.confirmButton = new TextView(context);
        this.confirmButton.setId(confirmId);  // 设置确定按钮ID
        this.confirmButton.setLayoutParams(buttonLayoutParams);  // 应用布局参数
        this.confirmButton.setGravity(Gravity.CENTER);  // 文本居中
        this.confirmButton.setText("确定");  // 设置按钮文本
        this.confirmButton.setPadding(0, Dimens.dimen10, 0, Dimens.dimen10);  // 设置内边距
        this.confirmButton.setTypeface(null, Typeface.BOLD);  // 设置粗体
        this.confirmButton.setBackground(TouchDispatcher.createDefaultGradientBackground());
        this.confirmButton.setTextColor(-1);  // 设置白色文本
        this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);  // 设置文本大小
        buttonsLayout.addView(this.confirmButton);

        // 将按钮容器添加到对话框布局
        dialogLayout.addView(buttonsLayout);

        // 将整个对话框主体添加到根视图
        this.addView(dialogLayout);
    }

    /**
     * 获取取消按钮
     *
     * @return 取消按钮的TextView实例
     */
    public final TextView getCancelButton() {
        // This class sets no listener on either button, so dismissing the dialog after a tap is up
        // to the caller's handler.
        return this.cancelButton;
    }

    /**
     * 获取确定按钮
     *
     * @return 确定按钮的TextView实例
     */
    public final TextView getConfirmButton() {
        return this.confirmButton;
    }

    /**
     * 获取内容文本视图
     *
     * @return 内容文本的TextView实例
     */
    public final TextView getContentText() {
        // With no explicit layout params, this view gets the vertical LinearLayout default of full
        // width and wrapped height. A longer prompt set here therefore wraps and makes the card
        // taller.
        return this.contentText;
    }
}
