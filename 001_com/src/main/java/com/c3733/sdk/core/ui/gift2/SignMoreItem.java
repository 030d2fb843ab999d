/*
 * Builds the tappable "more sign-in activities" label for the header's right corner, with a right
 * arrow and click handling through ContactClickListener, and hides it in cloud-box mode.
 */
package com.c3733.sdk.core.ui.gift2;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;

final class SignMoreItem implements LinearItemProvider {
    final SignTopRightItem parent;

    SignMoreItem(SignTopRightItem parent) {
        this.parent = parent;
    }

    @Override
    public final LinearItem createItem() {
        // Context and scale come from two levels up: first SignTopRightItem, then SignHeaderItem.
        TextView view = ViewFactory.createTextView(this.parent.parent.context, "更多签到活动", -1, 17, false, this.parent.parent.owner.scaleTo750(22));
        view.setCompoundDrawablePadding(6);
        Drawable arrow = ResourceLoader.getDrawable("arrow_right_white");
        // setCompoundDrawables draws with the drawable's current bounds, so they are set
        // explicitly here to 12 by 16 in screen scale.
        arrow.setBounds(0, 0, SignInReward.scaleToScreen(12), SignInReward.scaleToScreen(16));
        view.setCompoundDrawables(null, null, arrow, null);
        view.setPadding(this.parent.parent.owner.scaleTo750(26), this.parent.parent.owner.scaleTo750(20),
                this.parent.parent.owner.scaleTo750(26), this.parent.parent.owner.scaleTo750(20));
        view.setGravity(Gravity.TOP | Gravity.RIGHT);
        // 250 matches the width of the right-corner container built by SignTopRightItem.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.parent.parent.owner.scaleTo750(250), -2);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        view.setOnClickListener(new ContactClickListener(this));
        if (CloudBoxManager.getInstance().isCloudBox()) {
            // GONE also removes the label from layout, leaving only the corner background.
            view.setVisibility(View.GONE);
        }
        return new LinearItem(view, params);
    }
}
