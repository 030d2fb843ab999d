/*
 * Builds one clickable day item: a horizontal layout holding a single SignDayLabelBuilder label.
 * On tap it makes the host refresh progress for this day.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignDayItemBuilder implements LinearItemProvider {
    final GiftSignView host;
    final Context context;
    /**
     * Index into host.prizes for this item.
     */
    final int day;
    /**
     * Index of the highlighted day, which the label compares with day.
     */
    final int selectedDay;
    SignDayItemBuilder(GiftSignView host, Context context, int day, int selectedDay) { this.host = host; this.context = context; this.day = day; this.selectedDay = selectedDay; }
    @Override
    public final LinearItem createItem() {
        LinearLayout container = DeviceInfoCollector.buildLinearLayout(context,
                LinearLayout.HORIZONTAL,
                new LinearItemProvider[]{
                        new SignDayLabelBuilder(this)
                });
        // A scaled top padding of 96 pushes the label down; no other side is padded.
        container.setPadding(0, host.scaleTo750(96), 0, 0);
        container.setOnClickListener(new SignDayClickListener(this));
        return new LinearItem(container, -2, -2);
    }
}
