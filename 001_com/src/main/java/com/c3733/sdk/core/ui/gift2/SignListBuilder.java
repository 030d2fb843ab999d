/*
 * Creates the horizontal scroller for the progress area and stores it as host.progressBar. It
 * fills the scroller with one SignFrameBuilder tab and returns it at full width.
 */
package com.c3733.sdk.core.ui.gift2;

import com.c3733.sdk.core.ui.base.HorizontalTabScroll;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.support2.WrapContentLayoutParams;

final class SignListBuilder implements LinearItemProvider {
    final SignPanelBuilder panel;
    SignListBuilder(SignPanelBuilder panel) { this.panel = panel; }
    @Override
    public final LinearItem createItem() {
        // Stored on host before addTabs, because SignFrameBuilder.createItem reads host.progressBar
        // to pick its width handling.
        panel.host.progressBar = new HorizontalTabScroll(panel.context);
        // Only one tab is added: the frame holding the progress view and the prize layout.
        panel.host.progressBar.addTabs(new LinearItemProvider[]{
                new SignFrameBuilder(this)
        });
        WrapContentLayoutParams params = new WrapContentLayoutParams();
        // A width of -1 is MATCH_PARENT; the height is left to WrapContentLayoutParams.
        params.width = -1;
        return new LinearItem(panel.host.progressBar, params);
    }
}
