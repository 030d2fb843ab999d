/*
 * Builds the floating toolbar of the auto-clicker. A root layout with a translucent background
 * holds icon-and-label ActionButtons, in a column in portrait or a row in landscape, and the run
 * button is paired with a TargetIndicator inside a small horizontal wrapper. Orientation and
 * padding are read from AutoClicker.getInstance().isLandscape() only during construction, so a bar
 * built before a rotation keeps its old arrangement. Children appear in addView order: run, add,
 * remove, save, hide, settings, exit, and finally a plan-editing button that starts GONE. The bar
 * wires no behaviour; callers take each button through its getter and attach handlers or toggle
 * visibility.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;

/**
 * 自动点击工具的控制栏组件
 * 提供用户操作面板
 * 包含执行、添加、删除、编辑、显示/隐藏等控制按钮
 * 支持横竖屏两种布局方向
 */
public final class ControlBar extends BaseDialog {

    // 执行目标按钮
    private ActionButton startTarget;
    // 添加目标按钮
    private ActionButton addTarget;
    // 删除目标按钮
    private ActionButton deleteTarget;
    // 编辑方案按钮
    private ActionButton editPlanTarget;
    // 保存按钮
    private ActionButton editTarget;
    // 显示/隐藏目标按钮
    private ActionButton showTarget;
    // 设置按钮
    private ActionButton settingTarget;
    // 目标指示器
    private TargetIndicator spacer;
    // 返回按钮
    private ActionButton backTarget;

    /**
     * 构造函数,使用默认样式属性创建控制栏
     *
     * @param context Android 上下文对象
     */
    public ControlBar(Context context) {
        // Both entry points end in the three-argument constructor with null attributes and style
        // 0.
        this(context, (AttributeSet) null);
    }

    /**
     * 构造函数,忽略传入的属性集
     *
     * @param context 应用上下文
     * @param attrs    属性集对象
     */
    private ControlBar(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    /**
     * 构造函数,创建控制栏的所有按钮
     *
     * @param context  应用上下文
     * @param attrs     属性集对象
     * @param defStyle  默认样式资源ID
     */
    private ControlBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);

        // 获取返回按钮资源ID
        int backId = context.getResources().getIdentifier("bar_iv_back", "id", context.getPackageName());
        // 获取执行按钮资源ID
        int startId = context.getResources().getIdentifier("bar_iv_start_target", "id", context.getPackageName());
        // 获取添加按钮资源ID
        int addId = context.getResources().getIdentifier("bar_iv_add_target", "id", context.getPackageName());
        // 获取删除按钮资源ID
        int deleteId = context.getResources().getIdentifier("bar_iv_delete_target", "id", context.getPackageName());
        // 获取编辑按钮资源ID
        int editId = context.getResources().getIdentifier("bar_ic_edit_target", "id", context.getPackageName());
        // 获取显示/隐藏按钮资源ID
        int showId = context.getResources().getIdentifier("bar_iv_show_target", "id", context.getPackageName());
        // 获取移动栏按钮资源ID
        context.getResources().getIdentifier("bar_iv_move_bar", "id", context.getPackageName());

        // 根据横竖屏方向选择不同的内边距: 横屏 10dp,竖屏 14dp
        float f = AutoClicker.getInstance().isLandscape() ? 10.0F : 14.0F;
        // 使用 TypedValue 工具将 dp 值转换为实际像素值
        f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f,
                context.getResources().getDisplayMetrics());

        // 创建并配置根布局容器
        LinearLayout rootLayout = new LinearLayout(context);
        // 设置线性布局的排列方向: 横屏水平排列,竖屏垂直排列
        rootLayout.setOrientation(AutoClicker.getInstance().isLandscape() ? 0 : 1);
        // 禁用根容器的点击事件
        rootLayout.setClickable(false);
        // 设置背景
        rootLayout.setBackground(TouchDispatcher.createTranslucentBackground(context));
        // 根据横竖屏设置不同的内边距
        rootLayout.setPadding(
                AutoClicker.getInstance().isLandscape() ? (int)f : 0,
                (int)f,
                AutoClicker.getInstance().isLandscape() ? (int)f : 0,
                (int)f);

        // 创建执行目标按钮并将其添加到一个水平容器中
        this.startTarget = new ActionButton(context);
        // The ids come from name lookups in the host package, and getIdentifier returns 0 for any
        // name that does not exist.
        this.startTarget.setId(startId);  // 设置按钮ID
        this.startTarget.setIconAndText("ic_start_target", "执行");

        // 创建一个水平排列的容器来装载执行按钮和目标指示器
        LinearLayout horizontalContainer = new LinearLayout(getContext());
        // The wrapper keeps the run button and indicator side by side even in portrait, where the
        // root itself stacks children vertically.
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        horizontalContainer.setGravity(Gravity.CENTER);  // 居中对齐
        // -2 is WRAP_CONTENT, so the wrapper is only as large as the button plus the indicator.
        horizontalContainer.setLayoutParams(new LayoutParams(-2, -2));
        rootLayout.addView(horizontalContainer);  // 将水平容器添加到根布局
        horizontalContainer.addView(this.startTarget);

        // 创建并配置目标指示器
        this.spacer = new TargetIndicator(context);  // 初始化目标指示器组件
        // Added after the run button, so the indicator sits to its right.
        horizontalContainer.addView(this.spacer);

        // 创建并配置添加目标按钮
        this.addTarget = new ActionButton(context);
        this.addTarget.setId(addId);
        this.addTarget.setIconAndText("ic_add_target", "增加");
        rootLayout.addView(this.addTarget);

        // 创建并配置删除目标按钮
        this.deleteTarget = new ActionButton(context);
        this.deleteTarget.setId(deleteId);
        this.deleteTarget.setIconAndText("ic_delete_target", "减少");
        rootLayout.addView(this.deleteTarget);

        // 创建并配置编辑目标按钮
        this.editTarget = new ActionButton(context);
        this.editTarget.setId(editId);
        // The visible label is 保存, and getEditTarget returns this button.
        this.editTarget.setIconAndText("ic_edit_target", "保存");
        rootLayout.addView(this.editTarget);

        // 创建并配置显示/隐藏目标按钮
        this.showTarget = new ActionButton(context);
        this.showTarget.setId(showId);
        // The initial label is 隐藏. Nothing in this class changes it, so any relabelling on toggle
        // happens in the caller.
        this.showTarget.setIconAndText("ic_show_target", "隐藏");
        rootLayout.addView(this.showTarget);

        //设置按钮
        this.settingTarget = new ActionButton(context);
        this.settingTarget.setId(showId);
        this.settingTarget.setIconAndText("ic_setting_target", "设置");
        rootLayout.addView(this.settingTarget);

        // 创建并配置编辑方案按钮
        this.editPlanTarget = new ActionButton(context);
        // Unlike the other buttons built here, this one is assigned no id.
        this.editPlanTarget.setIconAndText("ic_click_edit", "编辑方案");
        // 默认隐藏编辑方案按钮
        this.editPlanTarget.setVisibility(View.GONE);

        // 创建并配置返回按钮
        this.backTarget = new ActionButton(context);
        this.backTarget.setId(backId);
        this.backTarget.setIconAndText("ic_back", "退出");
        // Exit is added before the plan-editing button, so when that button is made visible it
        // appears after exit, at the end of the bar.
        rootLayout.addView(this.backTarget);

        // 将编辑方案按钮添加到根布局
        rootLayout.addView(this.editPlanTarget);

        // 将根布局添加到对话框中
        this.addView(rootLayout);
    }

    /**
     * 获取返回按钮
     *
     * @return 返回按钮实例
     */
    public final ActionButton getBackTarget() {
        // Returns the exit button. This class attaches no listener to any of its buttons.
        return this.backTarget;
    }

    /**
     * 获取执行按钮
     *
     * @return 执行按钮实例
     */
    public final ActionButton getStartTarget() {
        return this.startTarget;
    }

    /**
     * 获取添加按钮
     *
     * @return 添加按钮实例
     */
    public final ActionButton getAddTarget() {
        return this.addTarget;
    }

    /**
     * 获取删除按钮
     *
     * @return 删除按钮实例
     */
    public final ActionButton getDeleteTarget() {
        return this.deleteTarget;
    }

    /**
     * 获取编辑按钮
     *
     * @return 编辑按钮实例
     */
    public final ActionButton getEditTarget() {
        return this.editTarget;
    }

    /**
     * 获取编辑方案按钮
     *
     * @return 编辑方案按钮实例
     */
    public final ActionButton getEditPlanTarget() {
        // This button is created GONE, so it takes no space until a caller sets it visible, and it
        // then appears at the end of the bar.
        return this.editPlanTarget;
    }

    /**
     * 获取显示/隐藏按钮
     *
     * @return 显示/隐藏按钮实例
     */
    public final ActionButton getShowTarget() {
        return this.showTarget;
    }

    /**
     * 获取设置按钮
     *
     * @return 设置按钮实例
     */
    public final ActionButton getSettingTarget() {
        return this.settingTarget;
    }

    /**
     * 获取目标指示器
     *
     * @return 目标指示器实例
     */
    public final TargetIndicator getSpacer() {
        // Returns the TargetIndicator placed beside the run button, not a separate spacing view.
        return this.spacer;
    }
}
