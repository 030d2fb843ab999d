/*
 * Builds the action button for a prize's VIP reward, choosing its background and click handler
 * from vipStatus and vipButtonText. Status 0 opens the login page unless
 * SignInReward.isShortOfAmount accepts the text. Status 2 claims through RewardClaimClickListener.
 * Status 1 gets a flat button with no listener. The returned item sits last in
 * RewardRowContentBuilder's horizontal line.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.SignInReward;

final class RewardActionBuilder implements LinearItemProvider {
    final RewardRowContentBuilder row;
    RewardActionBuilder(RewardRowContentBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        TextView btnView = ViewFactory.createTextView(row.row.context,
                row.row.host.prizes.get(row.row.index).vipButtonText, -1, 17, false,
                row.row.host.scaleTo750(22));
        btnView.setMinEms(4);
        // With status 0, a text that isShortOfAmount accepts gives the flat background and no
        // listener, so taps do nothing. Otherwise the button gets the gradient background and
        // opens the login page.
        if (row.row.host.prizes.get(row.row.index).vipStatus == 0) {
            row.row.host.prizes.get(row.row.index);
            if (SignInReward.isShortOfAmount(row.row.host.prizes.get(row.row.index).vipButtonText)) {
                btnView.setBackgroundDrawable(DrawableFactory.solidRounded(-2699315, row.row.host.scaleTo750(24)));
            } else {
                btnView.setBackgroundDrawable(DrawableFactory.orangeGradientRounded(-36281, -43123, row.row.host.scaleTo750(24)));
                btnView.setOnClickListener(new RewardLoginClickListener(this));
            }
        } else if (row.row.host.prizes.get(row.row.index).vipStatus == 1) {
            // Status 1 shares the flat background and has no listener.
            btnView.setBackgroundDrawable(DrawableFactory.solidRounded(-2699315, row.row.host.scaleTo750(24)));
        } else if (row.row.host.prizes.get(row.row.index).vipStatus == 2) {
            // Status 2 is the only claimable case. Any other status leaves the button with no
            // background or listener set here.
            btnView.setBackgroundDrawable(DrawableFactory.orangeGradientRounded(-36281, -43123, row.row.host.scaleTo750(24)));
            btnView.setOnClickListener(new RewardClaimClickListener(this));
        }
        // -2 is LayoutParams.WRAP_CONTENT, so the width follows the text, with at least 4 ems from
        // setMinEms.
        return new LinearItem(btnView, -2, row.row.host.scaleTo750(48));
    }
}
