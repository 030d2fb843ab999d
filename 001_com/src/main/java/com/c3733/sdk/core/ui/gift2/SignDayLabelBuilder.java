package com.c3733.sdk.core.ui.gift2;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignDayLabelBuilder implements LinearItemProvider {
    private SignDayItemBuilder item;
    SignDayLabelBuilder(SignDayItemBuilder item) { this.item = item; }
    @Override
    public final LinearItem createItem() {
        // The text uses the prize's own day field, while the list lookup uses item.day as an
        // index.
        TextView dayView = ViewFactory.createTextView(item.context,
                String.format(LocaleStrings.checkInDays, item.host.prizes.get(item.day).day),
                -1, 17, true, item.host.scaleTo750(18));
        // State 1 replaces the day text with LocaleStrings.claimed. The background choice below
        // depends only on selection.
        if (item.host.prizes.get(item.day).getRewardState() == 1) {
            dayView.setText(LocaleStrings.claimed);
        }
        // When selectedDay is a valid index, exactly one label per pass gets this highlight. The
        // rest get the other background and text colors.
        if (item.selectedDay == item.day) {
            dayView.setBackgroundDrawable(DrawableFactory.roundedSolid(-37797, item.host.scaleTo750(16)));
            dayView.setTextColor(-1);
        } else {
            dayView.setBackgroundDrawable(DrawableFactory.roundedSolid(-526086, item.host.scaleTo750(16)));
            dayView.setTextColor(-7104097);
        }
        // Fixed scaled size of 84 by 32, with scaled margins of 12 left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.host.scaleTo750(84), item.host.scaleTo750(32));
        params.leftMargin = item.host.scaleTo750(12);
        params.rightMargin = item.host.scaleTo750(12);
        return new LinearItem(dayView, params);
    }
}
