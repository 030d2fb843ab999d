/*
 * Builds an empty View that takes up free space in a horizontal layout.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.view.View;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SpacerBuilder implements LinearItemProvider {
    private GiftSignView host;
    private Context context;
    SpacerBuilder(GiftSignView host, Context context) { this.host = host; this.context = context; }
    @Override
    public final LinearItem createItem() {
        // Zero width, height 1 and weight 1 let it absorb leftover width without drawing anything.
        return new LinearItem(new View(context), 0, 1, 1.0F);
    }
}
