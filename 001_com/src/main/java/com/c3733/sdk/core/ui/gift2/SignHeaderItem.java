/*
 * Produces the header row of the sign panel, passing left corner, weighted title and right "more"
 * providers in that order; those providers reach the panel view and context through this object's
 * owner and context fields.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.Context;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignHeaderItem implements LinearItemProvider {
    final GiftSignView owner;
    final Context context;

    SignHeaderItem(GiftSignView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        LinearLayout layout = DeviceInfoCollector.buildLinearLayout(context, 0,
                new LinearItemProvider[]{new SignTopLeftItem(this),
                        new SignTitleItem(this),
                        new SignTopRightItem(this)});
        // -1 and -2 equal the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT.
        return new LinearItem(layout, -1, -2);
    }
}
