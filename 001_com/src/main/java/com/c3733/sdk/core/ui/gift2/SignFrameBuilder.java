/*
 * Builds the horizontally scrolling content: a frame holding a SignProgressView over the host's
 * prizes, with the empty prize layout from SignFooterBuilder added after it. Once both are in
 * place, it sizes the frame for the prize count. The frame fills the scroller when all prizes fit
 * in columnCount; otherwise ProgressWidthListener resizes it on each width change. It reads
 * host.progressBar, so SignListBuilder must assign that before calling addTabs.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.FrameLayout;
import com.c3733.sdk.core.reward.FrameItem;
import com.c3733.sdk.core.reward.FrameItemProvider;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.support2.WrapContentLayoutParams;

/**
 * Acts as two providers: createFrameItem gives the progress view, createItem the frame that stacks it
 * under the prize layout.
 */
class SignFrameBuilder implements LinearItemProvider {
    final SignListBuilder list;
    SignFrameBuilder(SignListBuilder list) { this.list = list; }
    FrameItem createFrameItem() {
        // The progress view gets the host's prize list, a fixed scaled height of 80 and scaled
        // margins of 16 on each side.
        SignProgressView progressView = new SignProgressView(list.panel.context, list.panel.host.prizes);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, list.panel.host.scaleTo750(80));
        params.leftMargin = list.panel.host.scaleTo750(16);
        params.rightMargin = list.panel.host.scaleTo750(16);
        return new FrameItem(progressView, params);
    }
    @Override public final LinearItem createItem() {
        FrameLayout container = new FrameLayout(list.panel.context);
        // The frame's hash code serves as its runtime id.
        container.setId(container.hashCode());
        // A FrameLayout draws later children on top, so this order puts the prize layout over the
        // progress view.
        FrameItemProvider[] children = new FrameItemProvider[]{new FrameItemProvider() {
            @Override public FrameItem createItem() { return createFrameItem(); }
        }, new SignFooterBuilder(this)};
        for (FrameItemProvider provider : children) {
            // A null slot would be skipped; both slots here are filled.
            if (provider == null) continue;
            FrameItem item = provider.createItem();
            // Uses the item's params when present, else addView's defaults.
            if (item.getParams() != null) { container.addView(item.getView(), item.getParams()); }
            else { container.addView(item.getView()); }
        }
        // when every prize fits on screen stretch the scroller, otherwise size the content to the prize count
        if (list.panel.host.prizeCount <= list.panel.host.columnCount) {
            // With 4 prizes and 5 columns the frame fills the width. With 7 and 5 it waits for a
            // width and is then sized to 1.4 widths.
            list.panel.host.progressBar.fillWidth();
        } else {
            list.panel.host.progressBar.setOnWidthChangedListener(new ProgressWidthListener(this, container));
        }
        // A width of -1 is MATCH_PARENT.
        WrapContentLayoutParams params = new WrapContentLayoutParams();
        params.width = -1;
        return new LinearItem(container, params);
    }
}
