/*
 * Creates the send button at the top of the card's right-hand column and stores it in
 * GiftCardView.sendButton, which initViews and bindItem use, so it must run through initData
 * before either of them.
 */
package com.c3733.sdk.core.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为礼包卡片创建领取按钮
final class JoinButtonFactory implements LinearItemProvider {
    private GiftCardView owner;
    private Context context;

    JoinButtonFactory(GiftCardView giftCardView, Context context) {
        this.owner = giftCardView;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, owner.scaleTo750(56));
        // No background is set here; bindItem assigns one for each card.
        owner.sendButton = ViewFactory.createTextView(context, LocaleStrings.claim, -1512205, owner.scaleTo750(26));
        owner.sendButton.setTextColor(-1);
        owner.sendButton.setMinEms(4);
        // Top margin of 32 through scaleTo750 places it lower in the column, which the card
        // centres vertically.
        params.topMargin = owner.scaleTo750(32);
        return new LinearItem(owner.sendButton, params);
    }
}
