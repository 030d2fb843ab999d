/*
 * Reads the callback through ButtonRowFactory at click time, so a tap uses whatever
 * joinBestPackCallback GiftCardView holds then, not at construction.
 */
package com.c3733.sdk.core.widget;

import android.view.View;

import com.c3733.sdk.core.net.PayChannels;

//topRow的点击事件，把SVIP页面地址PayChannels.getVipUrl()交给GiftCardView的回调
final class ArrowClickListener implements View.OnClickListener {
    private ButtonRowFactory parent;

    ArrowClickListener(ButtonRowFactory buttonRowFactory) {
        this.parent = buttonRowFactory;
    }

    @Override
    public final void onClick(View v) {
        parent.owner.joinBestPackCallback.accept(PayChannels.getVipUrl());
    }
}
