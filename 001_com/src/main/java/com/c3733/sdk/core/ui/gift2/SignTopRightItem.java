/*
 * Builds the 250 by 120 right corner of the header: a container with the corner background that
 * holds the SignMoreItem label aligned to its top right.
 */
package com.c3733.sdk.core.ui.gift2;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.ResourceLoader;

final class SignTopRightItem implements LinearItemProvider {
    final SignHeaderItem parent;

    SignTopRightItem(SignHeaderItem parent) {
        this.parent = parent;
    }

    @TargetApi(17)
    @Override
    public final LinearItem createItem() {
        LinearLayout layout = DeviceInfoCollector.buildLinearLayout(parent.context, 1,
                new LinearItemProvider[]{new SignMoreItem(this)});
        Drawable background = ResourceLoader.getDrawable("gift_sign_top_right");
        // Bounds match the container size set below, so the background covers the whole corner.
        background.setBounds(0, 0, parent.owner.scaleTo750(250), parent.owner.scaleTo750(120));
        layout.setBackgroundDrawable(background);
        // Pins the label to the top right of the container.
        layout.setGravity(Gravity.TOP | Gravity.RIGHT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                parent.owner.scaleTo750(250), parent.owner.scaleTo750(120));
        return new LinearItem(layout, params);
    }
}
