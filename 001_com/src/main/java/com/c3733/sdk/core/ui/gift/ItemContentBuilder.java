/*
 * Builds the text part on the left of a gift row: a vertical layout holding the title and then the
 * subtitle, whose builders write their TextViews into the shared ItemView.
 */
package com.c3733.sdk.core.ui.gift;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class ItemContentBuilder implements LinearItemProvider {
    final ItemView owner;

    ItemContentBuilder(ItemView owner) {
        this.owner = owner;
    }

    @Override
    public final LinearItem createItem() {
        LinearLayout layout = DeviceInfoCollector.buildLinearLayout(owner.getContext(), LinearLayout.VERTICAL,
                new LinearItemProvider[]{new ItemTitleBuilder(this),
                        new ItemSubtitleBuilder(this)});
        layout.setGravity(Gravity.LEFT);
        // Zero width with weight 1 lets this column take all the space left beside the
        // wrap-content copy button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = owner.dpToPxForChild(14f);
        return new LinearItem(layout, params);
    }
}
