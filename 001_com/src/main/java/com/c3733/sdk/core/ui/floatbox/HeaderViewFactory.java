/*
 * Builds the padded horizontal filter bar for TabbedRecordsView and keeps its four tabs in the
 * owner's firstTab to fourthTab fields. ListLoadCallback later shows or hides the second to fourth
 * tabs by the sizes of their lists.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.widget.LinearLayout;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

/**
 * 创建分类标签栏的工厂类
 */
final class HeaderViewFactory implements LinearItemProvider {

    /**
     * 构造函数
     *
     * @param container 所属的视图
     */
    HeaderViewFactory(TabbedRecordsView container) {
        this.owner = container;
    }

    /**
     * 创建标签栏视图
     *
     * @return 封装好的LinearItem对象
     */
    @Override
    public final LinearItem createItem() {
        // 创建一个水平方向的线性布局，用于放置分类标签
        LinearLayout tabLayout = new LinearLayout(owner.getContext());

        // 设置布局的内边距（以750宽度为基准缩放）
        tabLayout.setPadding(
                owner.getPixelWith750(24),
                owner.getPixelWith750(14),
                owner.getPixelWith750(24),
                owner.getPixelWith750(14)
        );

        // 依次创建四个分类标签
        owner.firstTab = owner.createTab(LocaleStrings.all, tabLayout);
        // Each createTab call receives tabLayout, and the tabs are created in this order: all,
        // coin rebate, limited activity, long-term activity.
        owner.secondTab = owner.createTab(LocaleStrings.coinRebate, tabLayout);
        owner.thirdTab = owner.createTab(LocaleStrings.limitedActivity, tabLayout);
        owner.fourthTab = owner.createTab(LocaleStrings.longTermActivity, tabLayout);

        return new LinearItem(tabLayout);
    }

    /** 所属的视图 */
    private TabbedRecordsView owner;
}
