/*
 * Creates the header's detail text and stores it in GiftCardView.detailView, where bindItem writes
 * classNameExtra or an empty string.
 */
package com.c3733.sdk.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SubtitleViewFactory implements LinearItemProvider {
    private GiftCardView giftView;
    private Context context;

    SubtitleViewFactory(GiftCardView giftCardView, Context context) {
        this.giftView = giftCardView;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        // Width 0 with weight 1 gives it all the width left after the title and prompt row, which
        // keeps the prompt row at the right end.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
        giftView.detailView = ViewFactory.createTextView(context, "", -7104097, 3, false, giftView.scaleTo750(20));
        // Limited to one line, with an ellipsis at the end when the text is too long.
        giftView.detailView.setMaxLines(1);
        giftView.detailView.setEllipsize(TextUtils.TruncateAt.END);
        return new LinearItem(giftView.detailView, params);
    }
}
