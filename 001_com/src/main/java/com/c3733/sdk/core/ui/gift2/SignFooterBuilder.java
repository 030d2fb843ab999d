/*
 * Creates an empty horizontal layout and stores it in host.prizeLayout. It is returned as the
 * second child of SignFrameBuilder's frame, drawn above the progress view.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.FrameItem;
import com.c3733.sdk.core.reward.FrameItemProvider;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignFooterBuilder implements FrameItemProvider {
    private SignFrameBuilder frame;
    SignFooterBuilder(SignFrameBuilder frame) { this.frame = frame; }
    @Override
    public final FrameItem createItem() {
        frame.list.panel.host.prizeLayout = DeviceInfoCollector.buildLinearLayout(frame.list.panel.host.getContext(),
                LinearLayout.HORIZONTAL, new LinearItemProvider[0]);
        // Full width and wrap-content height, with scaled margins of 16 matching the progress
        // view's.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.leftMargin = frame.list.panel.host.scaleTo750(16);
        params.rightMargin = frame.list.panel.host.scaleTo750(16);
        return new FrameItem(frame.list.panel.host.prizeLayout, params);
    }
}
