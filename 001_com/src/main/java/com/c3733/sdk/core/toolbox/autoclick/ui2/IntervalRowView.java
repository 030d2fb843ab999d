/*
 * Builds one horizontal row of an interval editor. It holds a bold label, a value box with a light
 * rounded stroke, three LabelView fields carrying the units 次, 毫秒 and 毫秒, and a small delete icon
 * at the end. Construction always goes through the three-argument constructor, which sets no text
 * on the label or the value box, so callers fill them in through the getters. The three unit
 * fields share one LayoutParams with weight 1, so they split whatever width the fixed and wrapped
 * children leave.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;

/**
 * 行视图组件
 * 采用水平线性布局,从左到右依次为标签、数值文本、三个带单位的视图("次"、"毫秒"、"毫秒")和删除图标
 */
public final class IntervalRowView extends LinearLayout {

    /**
     * 标签文本视图
     */
    private TextView label;

    /**
     * 数值文本视图
     */
    private TextView valueText;

    /**
     * 单位为"次"的视图
     */
    private LabelView countUnit;

    /**
     * 单位为"毫秒"的视图
     */
    private LabelView delayUnit;

    /**
     * 第二个单位为"毫秒"的视图
     */
    private LabelView durationUnit;

    /**
     * 删除图标视图
     */
    private ImageView deleteIcon;

    /**
     * 构造函数,使用默认样式属性创建视图
     *
     * @param context Android 上下文对象
     */
    public IntervalRowView(Context context) {
        // Both constructors end in the three-argument one with null attributes and style 0.
        this(context, (AttributeSet) null);
    }

    /**
     * 构造函数,忽略传入的属性集
     *
     * @param context Android 上下文对象
     * @param attrs   属性集
     */
    private IntervalRowView(Context context, AttributeSet attrs) {
        this(context, (AttributeSet) null, 0);
    }

    /**
     * 构造函数,初始化所有子视图组件
     *
     * @param context  Android 上下文对象
     * @param attrs    属性集
     * @param defStyle 样式资源
     */
    private IntervalRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // 设置为水平方向布局
        setOrientation(HORIZONTAL);
        // 设置内容在垂直方向居中
        setGravity(Gravity.CENTER_VERTICAL);
        // 设置内边距
        setPadding(Dimens.dimen6, Dimens.dimen10, Dimens.dimen6, Dimens.dimen10);

        // 创建标签视图
        label = new TextView(context);
        // The label gets no text here; callers set it through getLabel.
        label.setTextColor(-13421773);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // 设置为粗体字体
        label.setTypeface(null, Typeface.BOLD);
        // 设置最小宽度
        label.setMinWidth(Dimens.dimen30);
        // 设置布局参数,宽度自适应,高度固定
        label.setLayoutParams(new LayoutParams(-2, Dimens.dimen35));
        // 设置文本居中对齐
        label.setGravity(Gravity.CENTER);
        // 添加到根布局
        addView(label);

        // 创建数值文本视图
        valueText = new TextView(context);
        // 设置布局参数,宽度自适应,高度固定
        valueText.setLayoutParams(new LayoutParams(-2, Dimens.dimen35));
        // 设置文本居中对齐
        valueText.setGravity(Gravity.CENTER);
        // 设置文本大小
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        // 设置背景
        valueText.setBackground(TouchDispatcher.createStrokedBackground(8.0F, -592138, false, 0));
        // 设置内边距
        valueText.setPadding(Dimens.dimen15, 0, Dimens.dimen15, 0);
        // 添加到根布局
        addView(valueText);

        // 创建次数单位标签,占据剩余空间
        countUnit = new LabelView(context);
        // 设置布局参数,宽度为 0(由权重控制),高度固定
        LayoutParams unitLayoutParams = new LayoutParams(0, Dimens.dimen35);
        // 设置权重为 1.0,使其占据剩余空间
        unitLayoutParams.weight = 1.0F;
        // 设置左边距
        unitLayoutParams.setMargins(Dimens.dimen10, 0, 0, 0);
        // 设置标签为"次"
        countUnit.setLabel("次");
        // 设置布局参数
        countUnit.setLayoutParams(unitLayoutParams);
        // 添加到根布局
        addView(countUnit);

        // 创建延迟单位标签
        delayUnit = new LabelView(context);
        // 设置标签为"毫秒"
        delayUnit.setLabel("毫秒");
        // 设置布局参数
        delayUnit.setLayoutParams(unitLayoutParams);
        // 添加到根布局
        addView(delayUnit);

        // 创建持续时间单位标签
        durationUnit = new LabelView(context);
        // 设置标签为"毫秒"
        durationUnit.setLabel("毫秒");
        // 设置布局参数
        durationUnit.setLayoutParams(unitLayoutParams);
        // 添加到根布局
        addView(durationUnit);

        // 创建删除图标视图
        deleteIcon = new ImageView(context);
        // 设置布局参数,宽高都为 dimen20,带边距
        LayoutParams deleteIconParams = new LayoutParams(Dimens.dimen20, Dimens.dimen20);
        // 设置图标的左右边距
        deleteIconParams.setMargins(Dimens.dimen10, 0, Dimens.dimen10, 0);
        // LinearLayout measures unweighted children first: the label, the value box and this
        // fixed-size icon take their widths before anything else. The three weighted fields then
        // share the remainder equally after their dimen10 left margins. For example, 240px left
        // over gives each field 80px.
        deleteIcon.setLayoutParams(deleteIconParams);
        // 设置缩放类型为拉伸填充
        deleteIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // 加载删除图标
        deleteIcon.setImageDrawable(ImageLoader.loadDrawable("ic_delete"));
        // 添加到根布局
        addView(deleteIcon);
    }

    /**
     * 获取标签文本视图
     *
     * @return 标签文本视图实例
     */
    public final TextView getLabel() {
        return this.label;
    }

    /**
     * 获取数值文本视图
     *
     * @return 数值文本视图实例
     */
    public final TextView getValueText() {
        return this.valueText;
    }

    /**
     * 获取次数单位标签
     *
     * @return 次数单位标签视图实例
     */
    public final LabelView getCountUnit() {
        // Returns the 次 field. All three unit fields hold the same LayoutParams object, so
        // changing its weight or margins through any one of them changes all three.
        return countUnit;
    }

    /**
     * 获取延迟单位标签
     *
     * @return 延迟单位标签视图实例
     */
    public final LabelView getDelayUnit() {
        return delayUnit;
    }

    /**
     * 获取持续时间单位标签
     *
     * @return 持续时间单位标签视图实例
     */
    public final LabelView getDurationUnit() {
        return durationUnit;
    }

    /**
     * 获取删除图标视图
     *
     * @return 删除图标视图实例
     */
    public final ImageView getDeleteIcon() {
        // This class attaches no listener to the icon, so it acts on taps only after a caller sets
        // a click handler.
        return this.deleteIcon;
    }
}
