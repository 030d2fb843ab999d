/*
 * Builds the centre title image of the header on top of a stretched middle background.
 */
package com.c3733.sdk.core.ui.gift2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.ResourceLoader;

final class SignTitleItem implements LinearItemProvider {
    private SignHeaderItem parent;

    SignTitleItem(SignHeaderItem parent) {
        this.parent = parent;
    }

    @Override
    public final LinearItem createItem() {
        ImageView image = new ImageView(parent.context);
        image.setAdjustViewBounds(true);
        image.setImageDrawable(ResourceLoader.getDrawable("gift_sign_title"));
        Drawable middle = ResourceLoader.getDrawable("gift_sign_top_middle");
        middle.setBounds(0, 0, parent.owner.scaleTo750(428), parent.owner.scaleTo750(120));
        image.setBackgroundDrawable(middle);
        // Width 0 with weight 1 lets the title take whatever width the fixed 24-wide left piece
        // and 250-wide right piece leave, at the same 120 height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                parent.owner.scaleTo750(120), 1.0F);
        return new LinearItem(image, params);
    }
}
