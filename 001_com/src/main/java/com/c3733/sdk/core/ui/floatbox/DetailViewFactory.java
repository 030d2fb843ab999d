/*
 * Creates detailText, the last line of the item view's text column, with the same top padding as
 * the subtitle but no line limit; bindItem fills it from timeText and hides it when that is empty.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class DetailViewFactory implements LinearItemProvider {
    DetailViewFactory(ItemRowFactory factory) {
        owner = factory;
    }

    @Override
    public final LinearItem createItem() {
        owner.owner.detailText = ViewFactory.createTextView(owner.context, "", 0xFF93999F, 3, false, owner.owner.getPixelWith750(22));
        owner.owner.detailText.setPadding(0, owner.owner.getPixelWith750(16), 0, 0);
        return new LinearItem(owner.owner.detailText);
    }

    private ItemRowFactory owner;
}
