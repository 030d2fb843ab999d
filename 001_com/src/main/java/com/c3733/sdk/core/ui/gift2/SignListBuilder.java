package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.ui.base.HorizontalTabScroll;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.WeightedLayoutParams;

final class SignListBuilder implements LinearItemProvider {
    final SignPanelBuilder panel;
    SignListBuilder(SignPanelBuilder panel) { this.panel = panel; }
    @Override
    public final LinearItem buildItem() {
        // Stored on host before addTabs, because SignFrameBuilder.buildItem reads host.progressBar
        // to pick its width handling.
        panel.host.progressBar = new HorizontalTabScroll(panel.context);
        panel.host.progressBar.addTabs(new LinearItemProvider[]{
                new SignFrameBuilder(this)
        });
        WeightedLayoutParams params = new WeightedLayoutParams();
        // Width -1 is MATCH_PARENT.
        params.width = -1;
        return new LinearItem(panel.host.progressBar, params);
    }
}
