/*
 * Builds one prize card for host.prizes at index: a vertical layout with the sign line, then, when
 * vipOtherPrize is non-zero, a divider and the VIP reward line. The card has a rounded background
 * with side and top margins, and the child builders read host, context and index from this object.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignRowBuilder implements LinearItemProvider {
    final GiftSignView host;
    final Context context;
    final int index;
    SignRowBuilder(GiftSignView host, Context context, int index) { this.host = host; this.context = context; this.index = index; }
    @Override
    public final LinearItem createItem() {
        // When vipOtherPrize is 0, both of the last two slots are null and buildLinearLayout
        // receives them as they are.
        LinearLayout container = DeviceInfoCollector.buildLinearLayout(context,
                LinearLayout.VERTICAL,
                new LinearItemProvider[]{
                        new SignRowContentBuilder(this),
                        host.prizes.get(index).vipOtherPrize == 0 ? null : new SignDividerBuilder(this),
                        host.prizes.get(index).vipOtherPrize == 0 ? null : new RewardRowContentBuilder(this)
                });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // Rounded corners of scaled radius 12.
        Drawable background = DrawableFactory.roundedSolid(-2322, host.scaleTo750(12));
        container.setBackgroundDrawable(background);
        // Scaled margins of 28 on each side and 20 on top space the cards apart.
        params.leftMargin = host.scaleTo750(28);
        params.rightMargin = host.scaleTo750(28);
        params.topMargin = host.scaleTo750(20);
        return new LinearItem(container, params);
    }
}
