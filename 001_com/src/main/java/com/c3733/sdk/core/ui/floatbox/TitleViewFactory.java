/*
 * Creates titleText for the item view through ItemRowFactory's owner and context. It is held to
 * one line with an end ellipsis and lacks the top padding that the subtitle and detail get.
 * bindItem sets it from item.title and never hides it.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.text.TextUtils;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class TitleViewFactory implements LinearItemProvider {
    TitleViewFactory(ItemRowFactory factory) {
        this.owner = factory;
    }

    @Override
    public final LinearItem createItem() {
        owner.owner.titleText = ViewFactory.createTextView(owner.context, "", 0xFF30343B, 3, true, owner.owner.getPixelWith750(28));
        owner.owner.titleText.setEllipsize(TextUtils.TruncateAt.END);
        owner.owner.titleText.setMaxLines(1);
        return new LinearItem(owner.owner.titleText);
    }

    private ItemRowFactory owner;
}
