package com.c3733.sdk.core.ui.floatbox;

/**
 * 更新指示器位置和选中标签样式的执行器
 */
final class IndicatorUpdater2 implements Runnable {

    /**
     * 构造函数
     *
     * @param tab 所属的标签页视图
     */
    IndicatorUpdater2(RebateTabView tab) {
        // run() indexes tabs with owner.pager.c(), so that value must be 0 to tabs.length - 1. It
        // styles the selected tab but resets none of the others.
        this.owner = tab;
    }

    /**
     * 执行指示器位置更新
     * 功能：
     * 1. 重新计算指示器位置，使其对齐当前选中的标签
     * 2. 设置选中标签的文字样式
     */
    @Override
    public final void run() {
        // 获取单个标签的宽度（标签等分父容器）
        int tabWidth = owner.tabs[0].getWidth();

        // 公式：tabWidth/2（半个标签宽度） + 当前标签索引*tabWidth - 16（微调偏移）
        owner.indicator.setTranslationX(tabWidth / 2 + owner.pager.c() * tabWidth - owner.scaleTo750(16));

        // 设置选中标签的文字颜色
        owner.tabs[owner.pager.c()].setTextColor(0xFF191B1F);
        // 设置文字为加粗样式
        owner.tabs[owner.pager.c()].getPaint().setFakeBoldText(true);
    }

    /* 所属的视图 */
    private RebateTabView owner;
}
