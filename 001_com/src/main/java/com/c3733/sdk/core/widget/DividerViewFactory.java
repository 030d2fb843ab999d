/*
 * Produces the thin bar between the two texts of the prompt row, with its size and spacing passed
 * through the owning card's scaleTo750.
 */
package com.c3733.sdk.core.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为topRow创建竖向分隔线
final class DividerViewFactory implements LinearItemProvider {
    private ButtonRowFactory parent;

    DividerViewFactory(ButtonRowFactory buttonRowFactory) {
        this.parent = buttonRowFactory;
    }

    @Override
    public final LinearItem createItem() {
        View view = new View(parent.context);
        view.setBackgroundColor(-2433305);
        // Width 2 and height 22 go through scaleTo750, and equal 8 margins on both sides keep the
        // bar centred between its neighbours.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parent.owner.scaleTo750(2), parent.owner.scaleTo750(22));
        params.leftMargin = parent.owner.scaleTo750(8);
        params.rightMargin = parent.owner.scaleTo750(8);
        return new LinearItem(view, params);
    }
}
