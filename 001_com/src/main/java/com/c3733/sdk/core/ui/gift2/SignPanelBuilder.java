/*
 * Builds the top-level panel: a vertical layout with the progress scroller from SignListBuilder
 * above the day footer from SignDayPagerBuilder, on a gift_sign_bottom drawable background. Both
 * builders reach host and context through this object.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignPanelBuilder implements LinearItemProvider {
    final GiftSignView host;
    final Context context;
    SignPanelBuilder(GiftSignView host, Context context) { this.host = host; this.context = context; }
    @Override
    public final LinearItem createItem() {
        // 1 is LinearLayout.VERTICAL. The providers are built in array order, list before day
        // pager.
        LinearLayout container = DeviceInfoCollector.buildLinearLayout(context, 1,
                new LinearItemProvider[]{
                        new SignListBuilder(this),
                        new SignDayPagerBuilder(this)
                });
        Drawable background = ResourceLoader.getDrawable(host.getContext(), "gift_sign_bottom");
        // Bounds are set to a scaled 702 by 80 before the drawable becomes the background.
        background.setBounds(0, 0, host.scaleTo750(702), host.scaleTo750(80));
        container.setBackgroundDrawable(background);
        // Full width and wrap-content height.
        return new LinearItem(container, -1, -2);
    }
}
