/*
 * Builds one row of a plan list: a rounded, stroked card laid out horizontally, with a weighted
 * name label on the left followed by three wrap-width text buttons. The buttons are start in
 * green, settings in grey and delete in orange. The label starts with a fixed sample name, so
 * callers replace it through getLabel. Ids for the child views are looked up by name in the host
 * package resources. The row holds no behaviour; callers attach handlers to the views returned by
 * the getters.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 方案列表项视图
 * 显示单个方案的名称、启动按钮、设置按钮和删除按钮
 */
public final class PlanItemView extends LinearLayout {

    // 启动按钮
    private TextView startButton;
    // 方案名称标签
    private TextView label;
    // 删除按钮
    private TextView deleteButton;
    // 设置按钮
    private TextView settingsButton;
    // 更多图标(创建但未添加到布局中)
    private ImageView moreIcon;

    /**
     * 构造函数,初始化方案列表项视图并创建所有子视图组件
     *
     * @param context Android 上下文对象
     */
    public PlanItemView(Context context) {
        super(context);
        // 设置布局参数为全宽自适应高度
        setLayoutParams(new LayoutParams(-1, -2));
        // 设置内边距
        setPadding(15, Dimens.dimen10, 15, Dimens.dimen10);
        // 设置垂直居中对齐
        setGravity(Gravity.CENTER_VERTICAL);
        // 设置背景
        setBackground(TouchDispatcher.createStrokedBackground(10f, -592138, false, 0));
        // 获取启动按钮资源ID
        int loadId = context.getResources().getIdentifier("item_point_plan_load", "id", context.getPackageName());
        // 获取方案名称标签资源ID
        int tvText = context.getResources().getIdentifier("item_point_plan_text", "id", context.getPackageName());
        // 获取删除按钮资源ID
        int deleteId = context.getResources().getIdentifier("item_point_plan_delete", "id", context.getPackageName());
        // 创建并配置方案名称标签
        label = new TextView(context);
        // 设置标签ID
        label.setId(tvText);
        // 设置方案名称文本
        label.setText("每天自动打卡");
        // 设置文字颜色为深灰色
        label.setTextColor(-15592942);
        // 设置文字大小为 13sp
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // 设置左右内边距
        label.setPadding(25, 0, Dimens.dimen10, 0);
        // 创建标签的布局参数,宽度由权重决定,高度自适应,权重为 1
        LayoutParams layoutParams = new LayoutParams(0, -2);
        // Width 0 with weight 1 lets the label take all the width the three wrap-width buttons
        // leave, so a long plan name wraps within that space instead of pushing the buttons off
        // the row.
        layoutParams.weight = 1f;
        label.setLayoutParams(layoutParams);
        // 创建并配置启动按钮
        startButton = new TextView(context);
        // 设置按钮ID
        startButton.setId(loadId);
        // 设置启动文本
        startButton.setText("启动");
        // 设置文字颜色为绿色
        startButton.setTextColor(-13910392);
        // 设置文字大小为 14sp
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // 设置文字居中对齐
        startButton.setGravity(Gravity.CENTER);
        // 设置内边距
        startButton.setPadding(Dimens.dimen7, 4, Dimens.dimen7, 4);
        // 设置布局参数,宽度自适应,高度为 25dp
        startButton.setLayoutParams(new LayoutParams(-2, Dimens.dimen25));

        // 创建并配置设置按钮
        settingsButton = new TextView(context);
        // 设置按钮ID
        settingsButton.setId(loadId);
        // 设置文本为"设置"
        settingsButton.setText("设置");
        // 设置文字颜色为灰色
        settingsButton.setTextColor(-8816263);
        // 设置文字大小为 14sp
        settingsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // 设置文字居中对齐
        settingsButton.setGravity(Gravity.CENTER);
        // 设置内边距
        settingsButton.setPadding(Dimens.dimen7, 0, Dimens.dimen7, 0);
        // 设置布局参数,宽度自适应,高度为 25dp
        settingsButton.setLayoutParams(new LayoutParams(-2, Dimens.dimen25));

        // 创建并配置删除按钮
        deleteButton = new TextView(context);
        // 设置按钮ID
        deleteButton.setId(deleteId);
        // 设置文本为"删除"
        deleteButton.setText("删除");
        // 设置文字颜色为橙色
        deleteButton.setTextColor(-104960);
        // 设置文字大小为 14sp
        deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // 设置文字居中对齐
        deleteButton.setGravity(Gravity.CENTER);
        // 设置内边距
        deleteButton.setPadding(Dimens.dimen7, 0, Dimens.dimen14, 0);
        // 设置布局参数,宽度自适应,高度为 25dp
        LayoutParams deleteBtnParams = new LayoutParams(-2, Dimens.dimen25);
        // Delete has dimen14 of right padding against dimen7 on its left, which leaves more space
        // between its text and the card's right edge.
        deleteButton.setLayoutParams(deleteBtnParams);
        // 创建并配置更多图标
        moreIcon = new ImageView(context);
        // 设置图片自适应边界
        moreIcon.setAdjustViewBounds(true);
        // 加载更多图标
        moreIcon.setImageDrawable(ImageLoader.loadDrawable("ic_more"));
        // 设置布局参数
        moreIcon.setLayoutParams(deleteBtnParams);
        // 将方案名称、启动按钮、设置按钮和删除按钮添加到布局中
        addView(label);
        // Together with the label added just before, this order makes the row read name, start,
        // settings, delete from left to right.
        addView(startButton);
        addView(settingsButton);
        addView(deleteButton);
    }

    /**
     * 获取启动按钮
     *
     * @return 启动按钮视图
     */
    public final TextView getStartButton() {
        // Returns the green start button. No listener is set on it in this view.
        return this.startButton;
    }

    /**
     * 获取方案名称标签
     *
     * @return 方案名称标签视图
     */
    public final TextView getLabel() {
        // Shows the sample name until a caller sets the plan's own name on it.
        return this.label;
    }

    /**
     * 获取删除按钮
     *
     * @return 删除按钮视图
     */
    public final TextView getDeleteButton() {
        return this.deleteButton;
    }

    /**
     * 获取设置按钮
     *
     * @return 设置按钮视图
     */
    public final TextView getSettingsButton() {
        return settingsButton;
    }

    /**
     * 获取更多图标
     *
     * @return 更多图标视图
     */
    public final ImageView getMoreIcon() {
        return moreIcon;
    }
}
