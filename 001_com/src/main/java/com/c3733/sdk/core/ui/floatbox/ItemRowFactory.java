/*
 * Builds OrderItemView's text column: a vertical layout whose title, subtitle and detail views
 * come from three factories. Those factories reach back through owner and context to set the views
 * on the item view.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

/**
 * 列表项文字区域的工厂类
 */
final class ItemRowFactory implements LinearItemProvider {

    /**
     * 构造函数
     *
     * @param container 所属的列表项视图
     * @param context   上下文
     */
    ItemRowFactory(OrderItemView container, Context context) {
        this.owner = container;
        this.context = context;
    }

    /**
     * 创建垂直排列的标题、副标题和详情区域
     *
     * @return 封装好的LinearItem对象
     */
    @Override
    public final LinearItem createItem() {
        owner.actionContainer = DeviceInfoCollector.buildLinearLayout(context, LinearLayout.VERTICAL,
                new LinearItemProvider[]{new TitleViewFactory(this), new SubtitleViewFactory(this), new DetailViewFactory(this)});
        owner.actionContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the column take all the width the action button leaves;
        // actionContainer is later wired for clicks in OrderItemView.initViews.
        return new LinearItem(owner.actionContainer, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
    }

    /* 所属的列表项视图 */
    final OrderItemView owner;

    /* 上下文 */
    final Context context;
}
