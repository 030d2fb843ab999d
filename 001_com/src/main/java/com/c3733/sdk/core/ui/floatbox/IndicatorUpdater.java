/*
 * Places the tab indicator under the tab at the index pager.c() returns, and darkens and bolds
 * that tab's label. It is run through postDelayed, so the tab widths come from a finished layout.
 */
package com.c3733.sdk.core.ui.floatbox;

final class IndicatorUpdater implements Runnable {
    private StatusTabsView owner;

    IndicatorUpdater(StatusTabsView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int tabW = owner.tabViews[0].getWidth();
        owner.indicator.setTranslationX(tabW * owner.pager.c() + tabW / 2 - owner.scaleTo750(16));
        owner.tabViews[owner.pager.c()].setTextColor(0xff191b1f);
        owner.tabViews[owner.pager.c()].getPaint().setFakeBoldText(true);
    }
}
