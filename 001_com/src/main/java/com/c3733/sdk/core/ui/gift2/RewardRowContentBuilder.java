/*
 * Builds the VIP reward line of a prize card: a horizontal layout of icon, reward text and action
 * button for the prize at row.index. SignRowBuilder adds it only when that prize's vipOtherPrize
 * is non-zero. The three child builders read host, context and index through this object's row
 * field.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class RewardRowContentBuilder implements LinearItemProvider {
    final SignRowBuilder row;
    RewardRowContentBuilder(SignRowBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        // Providers set the child order from left to right. The text sits in the middle so its
        // weight fills the gap between the fixed icon and the button.
        LinearLayout container = DeviceInfoCollector.buildLinearLayout(row.host.getContext(),
                LinearLayout.HORIZONTAL,
                new LinearItemProvider[]{
                        new VipRewardIconBuilder(this),
                        new RewardCountTextBuilder(this),
                        new RewardActionBuilder(this)
                });
        // Same scaled padding as SignRowContentBuilder, so the VIP line lines up with the sign
        // line above it.
        container.setPadding(row.host.scaleTo750(16), row.host.scaleTo750(12), row.host.scaleTo750(24), row.host.scaleTo750(12));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        return new LinearItem(container, params);
    }
}
