/*
 * Builds the fixed-size left corner image of the sign panel header.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.ImageView;

import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.ResourceLoader;

final class SignTopLeftItem implements LinearItemProvider {
    private SignHeaderItem parent;

    SignTopLeftItem(SignHeaderItem parent) {
        this.parent = parent;
    }

    @Override
    public final LinearItem createItem() {
        ImageView image = new ImageView(parent.context);
        image.setAdjustViewBounds(true);
        // FIT_XY stretches the corner art to exactly 24 by 120 on the 750 scale, matching the
        // height of the title and right pieces.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageDrawable(ResourceLoader.getDrawable("gift_sign_top_left"));
        return new LinearItem(image, parent.owner.scaleTo750(24), parent.owner.scaleTo750(120));
    }
}
