/*
 * Supplies the left text of the prompt row, LocaleStrings.becomeSvip in bold, reading context and
 * scaleTo750 through ButtonRowFactory and keeping no reference to the view.
 */
package com.c3733.sdk.core.widget;

import android.graphics.Typeface;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为topRow创建左侧的粗体TextView
final class PriceViewFactory implements LinearItemProvider {
    private ButtonRowFactory parent;

    PriceViewFactory(ButtonRowFactory buttonRowFactory) {
        this.parent = buttonRowFactory;
    }

    @Override
    public final LinearItem createItem() {
        TextView view = ViewFactory.createTextView(parent.context, LocaleStrings.becomeSvip, 0xffff6c5b, 17, true, parent.owner.scaleTo750(24));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // -2 wraps content in both directions.
        return new LinearItem(view, -2, -2);
    }
}
