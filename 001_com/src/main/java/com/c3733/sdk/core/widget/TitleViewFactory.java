/*
 * Creates the header's category title and stores it in GiftCardView.title, where bindItem rewrites
 * it. It starts with the normal-gift label until the first bind.
 */
package com.c3733.sdk.core.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为礼包卡片创建分类标题TextView
final class TitleViewFactory implements LinearItemProvider {
    TitleViewFactory(GiftCardView giftCardView, Context context) {
        this.giftView = giftCardView;
        this.context = context;
    }

    private GiftCardView giftView;
    private Context context;

    @Override
    public final LinearItem createItem() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        giftView.title = ViewFactory.createTextView(context, LocaleStrings.normalGift, -16777216, 17, true,
                giftView.scaleTo750(30));
        // Padding of 26 on the left and 10 on the right, through scaleTo750, sets the title apart
        // from the header's left edge and from the detail text.
        giftView.title.setPadding(giftView.scaleTo750(26), 0, giftView.scaleTo750(10), 0);
        return new LinearItem(giftView.title, params);
    }
}
