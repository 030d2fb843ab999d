/*
 * Builds the fixed VIP icon at the left of a reward line from the gift_sign_vip_reward image. It
 * uses the same scaled 56 by 56 size as the prize icon, and does not depend on the prize data.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.ImageView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class VipRewardIconBuilder implements LinearItemProvider {
    private RewardRowContentBuilder row;
    VipRewardIconBuilder(RewardRowContentBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        ImageView icon = ViewFactory.createImageView(row.row.context, "gift_sign_vip_reward");
        return new LinearItem(icon, row.row.host.scaleTo750(56), row.row.host.scaleTo750(56));
    }
}
