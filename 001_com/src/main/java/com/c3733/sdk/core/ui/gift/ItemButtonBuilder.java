/*
 * Builds the copy button at the right end of a gift row and stores it in ItemView.buttonView,
 * where bind and onClick later restyle it.
 */
package com.c3733.sdk.core.ui.gift;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ViewFactory;

final class ItemButtonBuilder implements LinearItemProvider {
    private ItemView owner;

    ItemButtonBuilder(ItemView owner) {
        this.owner = owner;
    }

    @Override
    public final LinearItem createItem() {
        owner.buttonView = ViewFactory.createText(owner.getContext(), LocaleStrings.copy,
                Color.WHITE, Gravity.CENTER, true, owner.scaleTo750(20));

        // Starts with the same solid fill that bind uses for cards not yet available; bind
        // replaces it once a card is shown.
        owner.buttonView.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, (float) owner.scaleTo750(52)));
        int padding = owner.scaleTo750(28);
        owner.buttonView.setPadding(padding, 0, padding, 0);
        // Width wraps the text plus its horizontal padding, and height matches the scaled 52 also
        // used as the corner radius.
        LinearItem item = new LinearItem(owner.buttonView, LinearLayout.LayoutParams.WRAP_CONTENT, owner.scaleTo750(52));
        item.getParams().gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        item.getParams().rightMargin = owner.scaleTo750(24);
        return item;
    }
}
