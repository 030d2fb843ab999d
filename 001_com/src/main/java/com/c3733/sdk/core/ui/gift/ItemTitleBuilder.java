/*
 * Creates the one-line title TextView at the top of a row's text column and stores it in the
 * ItemView, whose bind later sets the card title.
 */
package com.c3733.sdk.core.ui.gift;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.ui.base.ViewFactory;

final class ItemTitleBuilder implements LinearItemProvider {
    private ItemContentBuilder owner;

    ItemTitleBuilder(ItemContentBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final LinearItem createItem() {
        owner.owner.titleView = ViewFactory.createText(owner.owner.getContext(),
                "", 0xFF30343B, Gravity.LEFT, true, owner.owner.scaleTo750(24));
        // A single line with an end ellipsis keeps long titles from pushing the subtitle or the
        // button out of place.
        owner.owner.titleView.setSingleLine(true);
        owner.owner.titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin spaces the title from the top edge of the row card.
        params.topMargin = owner.owner.scaleTo750(18);
        return new LinearItem(owner.owner.titleView, params);
    }
}
