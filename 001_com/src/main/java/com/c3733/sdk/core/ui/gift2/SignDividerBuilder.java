/*
 * Builds a thin horizontal line separating a prize card's sign line from its VIP line.
 */
package com.c3733.sdk.core.ui.gift2;

import android.view.View;
import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignDividerBuilder implements LinearItemProvider {
    private SignRowBuilder row;
    SignDividerBuilder(SignRowBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        View divider = new View(row.context);
        divider.setBackgroundColor(-6432);
        // Match-parent width and a scaled height of 1.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, row.host.scaleTo750(1));
        // Scaled margins of 16 on each side keep the line inside the card's rounded background.
        params.leftMargin = row.host.scaleTo750(16);
        params.rightMargin = row.host.scaleTo750(16);
        return new LinearItem(divider, params);
    }
}
