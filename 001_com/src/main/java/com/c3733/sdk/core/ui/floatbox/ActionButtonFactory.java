/*
 * Builds the action button for an OrderItemView row and stores it in the owner's primaryButton
 * field, where bindItem, applyButtonStyle and onClick use it later. It is the second of the two
 * providers that OrderItemView.initData passes to buildLinearLayout, placed after the text column.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.SignInReward;

final class ActionButtonFactory implements LinearItemProvider {
    ActionButtonFactory(OrderItemView container, Context context) {
        owner = container;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        owner.primaryButton = ViewFactory.createButton(context, 0xFF3CD279, 0xFF3CD279, 0xFFFFFFFF, owner.getPixelWith750(24),
                LocaleStrings.contactService);
        owner.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(24));
        owner.primaryButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        owner.primaryButton.setMinEms(5);
        // applyButtonStyle reads primaryButton, so it must run after the assignment above; false
        // gives the non-gift style until bindItem restyles the button.
        owner.applyButtonStyle(false);
        LinearLayout.LayoutParams lltLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, owner.getPixelWith750(56));
        lltLp.leftMargin = owner.getPixelWith750(20);
        return new LinearItem(owner.primaryButton, lltLp);
    }

    private OrderItemView owner;
    private Context context;
}
