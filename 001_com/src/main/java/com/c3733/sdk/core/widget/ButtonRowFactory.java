/*
 * createItem has a side effect: it stores the row in GiftCardView.topRow, which bindItem later
 * shows or hides, so it must run through initData before any bind. The three child factories read
 * owner and context back through this object.
 */
package com.c3733.sdk.core.widget;

import android.content.Context;
import android.view.View;

import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

//为礼包卡片创建标题行右侧的水平布局（topRow），包含两段文字和中间的分隔线，初始隐藏，点击时触发回调
final class ButtonRowFactory implements LinearItemProvider {
    final GiftCardView owner;
    final Context context;

    ButtonRowFactory(GiftCardView giftCardView, Context context) {
        this.owner = giftCardView;
        this.context = context;
    }

    @Override
    public final LinearItem createItem() {
        owner.topRow = DeviceInfoCollector.buildLinearLayout(context, 0, new LinearItemProvider[]{new PriceViewFactory(this), new DividerViewFactory(this), new ArrowTextViewFactory(this)});
        owner.topRow.setPadding(0, 0, owner.scaleTo750(24), 0);
        // Stays hidden until bindItem binds a class 23 card for a user who is not SVIP.
        owner.topRow.setVisibility(View.GONE);
        owner.topRow.setOnClickListener(new ArrowClickListener(this));
        return new LinearItem(owner.topRow, -2, -2);
    }
}
