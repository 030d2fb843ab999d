/*
 * Creates the item view's subtitleText through ItemRowFactory's owner and context, with top
 * padding and cut to one line ending in an ellipsis. bindItem fills it from prizesInfo and hides
 * it when that is empty.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.text.TextUtils;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SubtitleViewFactory implements LinearItemProvider {
    SubtitleViewFactory(ItemRowFactory factory) {
        owner = factory;
    }

    @Override
    public final LinearItem createItem() {
        owner.owner.subtitleText = ViewFactory.createTextView(owner.context, "", 0xFF93999F, 3, false, owner.owner.getPixelWith750(22));
        owner.owner.subtitleText.setPadding(0, owner.owner.getPixelWith750(16), 0, 0);
        owner.owner.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
        owner.owner.subtitleText.setMaxLines(1);
        return new LinearItem(owner.owner.subtitleText);
    }

    private ItemRowFactory owner;
}
