/*
 * Creates the one-line subtitle TextView under a row's title and stores it in the ItemView, which
 * fills it with the gift code during bind.
 */
package com.c3733.sdk.core.ui.gift;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.ui.base.ViewFactory;

final class ItemSubtitleBuilder implements LinearItemProvider {
    private ItemContentBuilder owner;

    ItemSubtitleBuilder(ItemContentBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final LinearItem createItem() {
        owner.owner.subtitleView = ViewFactory.createText(owner.owner.getContext(),
                "", 0xFF30343B, Gravity.LEFT, false, owner.owner.scaleTo750(20));
        // Long text is cut to one line ending in an ellipsis, so every row keeps an even height.
        owner.owner.subtitleView.setSingleLine(true);
        owner.owner.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins set the gap below the title and the space at the bottom of the row card.
        params2.topMargin = owner.owner.scaleTo750(16);
        params2.bottomMargin = owner.owner.scaleTo750(18);
        return new LinearItem(owner.owner.subtitleView, params2);
    }
}
