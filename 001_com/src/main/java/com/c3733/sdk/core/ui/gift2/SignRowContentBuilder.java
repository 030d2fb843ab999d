/*
 * Builds the sign line of a prize card: a horizontal layout of icon, title and action button, all
 * reading the prize through row.host and row.index.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignRowContentBuilder implements LinearItemProvider {
    final SignRowBuilder row;
    SignRowContentBuilder(SignRowBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        LinearLayout container = DeviceInfoCollector.buildLinearLayout(row.host.getContext(),
                LinearLayout.HORIZONTAL,
                new LinearItemProvider[]{
                        new SignIconBuilder(this),
                        new SignTitleBuilder(this),
                        new SignActionBuilder(this)
                });
        // Scaled padding of 16 left, 12 top and bottom, and 24 right, shared with
        // RewardRowContentBuilder.
        container.setPadding(row.host.scaleTo750(16), row.host.scaleTo750(12), row.host.scaleTo750(24), row.host.scaleTo750(12));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        return new LinearItem(container, params);
    }
}
