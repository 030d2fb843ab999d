/*
 * Builds a prize card's title: a single-line text showing the prize's info, ellipsized at the end
 * and stretched between icon and button.
 */
package com.c3733.sdk.core.ui.gift2;

import android.text.TextUtils;
import android.widget.TextView;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignTitleBuilder implements LinearItemProvider {
    private SignRowContentBuilder content;
    SignTitleBuilder(SignRowContentBuilder content) { this.content = content; }
    @Override
    public final LinearItem createItem() {
        TextView titleView = ViewFactory.createTextView(content.row.context, "", -15131873, 19,
                false, content.row.host.scaleTo750(22));
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(content.row.host.scaleTo750(16), 0, content.row.host.scaleTo750(30), 0);
        // The text is set after creation, replacing the empty string passed to createTextView.
        titleView.setText(content.row.host.prizes.get(content.row.index).info);
        // Zero width with weight 1 takes the space left by the fixed-size icon and the
        // wrap-content button.
        return new LinearItem(titleView, 0, -2, 1.0F);
    }
}
