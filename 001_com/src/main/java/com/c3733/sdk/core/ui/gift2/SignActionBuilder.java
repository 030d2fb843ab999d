/*
 * Builds the action button of a prize card's sign line, picking background and click handler from
 * the prize's status and buttonText. It mirrors RewardActionBuilder, but reads status instead of
 * vipStatus, treats statuses 1 and 3 alike and claims through SignClaimClickListener.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.SignInReward;

final class SignActionBuilder implements LinearItemProvider {
    final SignRowContentBuilder content;
    SignActionBuilder(SignRowContentBuilder content) { this.content = content; }
    @Override
    public final LinearItem createItem() {
        TextView button = ViewFactory.createTextView(content.row.context,
                content.row.host.prizes.get(content.row.index).buttonText, -1, 17, false,
                content.row.host.scaleTo750(22));
        button.setMinEms(4);
        // With status 0, a text that isShortOfAmount accepts gives a flat button with no listener.
        // Otherwise the gradient button opens the login page.
        if (content.row.host.prizes.get(content.row.index).status == 0) {
            content.row.host.prizes.get(content.row.index);
            if (SignInReward.isShortOfAmount(content.row.host.prizes.get(content.row.index).buttonText)) {
                button.setBackgroundDrawable(DrawableFactory.solidRounded(-2699315, content.row.host.scaleTo750(24)));
            } else {
                button.setBackgroundDrawable(DrawableFactory.orangeGradientRounded(-36281, -43123, content.row.host.scaleTo750(24)));
                button.setOnClickListener(new SignLoginClickListener(this));
            }
        } else if (content.row.host.prizes.get(content.row.index).status == 1 || content.row.host.prizes.get(content.row.index).status == 3) {
            // Statuses 1 and 3 show the flat background and take no clicks.
            button.setBackgroundDrawable(DrawableFactory.solidRounded(-2699315, content.row.host.scaleTo750(24)));
        } else if (content.row.host.prizes.get(content.row.index).status == 2) {
            // Status 2 alone can claim. Other values fall through with no background or listener.
            button.setBackgroundDrawable(DrawableFactory.orangeGradientRounded(-36281, -43123, content.row.host.scaleTo750(24)));
            button.setOnClickListener(new SignClaimClickListener(this));
        }
        // Wrap-content width, at least 4 ems wide, with a fixed scaled height of 48.
        return new LinearItem(button, -2, content.row.host.scaleTo750(48));
    }
}
