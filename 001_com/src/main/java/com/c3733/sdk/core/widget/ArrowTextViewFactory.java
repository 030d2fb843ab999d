/*
 * Supplies the right-hand text of the prompt row: LocaleStrings.claimExclusiveGift in bold,
 * followed by the get_exclusive_gift_pack_arrow image. It reaches the context and the card's
 * scaleTo750 through the ButtonRowFactory it was built with.
 */
package com.c3733.sdk.core.widget;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.ResourceLoader;

//为topRow创建右侧带箭头图标的TextView
final class ArrowTextViewFactory implements LinearItemProvider {
    private ButtonRowFactory parent;

    ArrowTextViewFactory(ButtonRowFactory buttonRowFactory) {
        this.parent = buttonRowFactory;
    }

    @Override
    public final LinearItem createItem() {
        TextView view = ViewFactory.createTextView(parent.context, LocaleStrings.claimExclusiveGift, -7104097, 17, true, parent.owner.scaleTo750(24));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Drawable drawable = ResourceLoader.getDrawable("get_exclusive_gift_pack_arrow");
        // Bounds must be set by hand, because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        drawable.setBounds(0, 0, parent.owner.scaleTo750(12), parent.owner.scaleTo750(16));
        view.setCompoundDrawablePadding(parent.owner.scaleTo750(6));
        view.setCompoundDrawables(null, null, drawable, null);
        // -2 is WRAP_CONTENT for both width and height.
        return new LinearItem(view, -2, -2);
    }
}
