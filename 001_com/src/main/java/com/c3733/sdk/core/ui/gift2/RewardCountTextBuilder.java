/*
 * Builds the middle text of a VIP reward line: a single-line label, ellipsized at the end, showing
 * vipOtherPrize inserted into LocaleStrings.vipRewardFormat and rendered as HTML.
 */
package com.c3733.sdk.core.ui.gift2;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class RewardCountTextBuilder implements LinearItemProvider {
    private RewardRowContentBuilder row;
    RewardCountTextBuilder(RewardRowContentBuilder row) { this.row = row; }
    @Override
    public final LinearItem createItem() {
        TextView countView = ViewFactory.createTextView(row.row.context, "", -15131873, 19,
                false, row.row.host.scaleTo750(22));
        countView.setLines(1);
        countView.setEllipsize(TextUtils.TruncateAt.END);
        // Scaled left padding 16 and right padding 30 keep the text clear of the icon and the
        // button.
        countView.setPadding(row.row.host.scaleTo750(16), 0, row.row.host.scaleTo750(30), 0);
        // String.format fills the format with vipOtherPrize, then Html.fromHtml turns any markup
        // in the format into styled text.
        countView.setText(Html.fromHtml(String.format(
                LocaleStrings.vipRewardFormat,
                row.row.host.prizes.get(row.row.index).vipOtherPrize)));
        // Zero width with weight 1 lets this label take whatever width the icon and the button
        // leave.
        return new LinearItem(countView, 0, -2, 1.0F);
    }
}
