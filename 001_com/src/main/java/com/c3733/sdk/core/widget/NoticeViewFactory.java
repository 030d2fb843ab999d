/*
 * Builds the join-group button below the send button and stores it in GiftCardView.noticeView.
 * Unlike the send button, it gets its rounded background here, and bindItem only toggles its
 * visibility, showing it when a card has a qqGroup.
 */
package com.c3733.sdk.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为礼包卡片创建加群按钮，初始隐藏
final class NoticeViewFactory implements LinearItemProvider {
    private GiftCardView owner;
    private Context context;

    NoticeViewFactory(GiftCardView giftCardView, Context context) {
        this.owner = giftCardView;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        owner.noticeView = ViewFactory.createTextView(context, LocaleStrings.joinGroup, -1, owner.scaleTo750(26));
        owner.noticeView.setBackgroundDrawable(DrawableFactory.roundedSolid(-12791175, (float) owner.scaleTo750(28)));
        owner.noticeView.setVisibility(View.GONE);
        // Fixed size of 96 by 54, passed through scaleTo750, rather than wrapping its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(owner.scaleTo750(96), owner.scaleTo750(54));
        return new LinearItem(owner.noticeView, params);
    }
}
