package com.sdk.core.ui.floatview.view;

import android.content.Context;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.game.sdk.core.StringUtils;

/** The "more" page of the menu (the configured more URL); back pops it off the stack. */
final class HistoryPageView extends FloatViewPage {

    HistoryPageView(Context context, final ViewStack stack) {
        super(context, null);
        open(PayChannels.getMoreUrl(), new FloatViewCallback() {
            @Override
            public void onConfirmed() {
                destroy();
                stack.pop(StringUtils.popExitAnimation(getWidth()), StringUtils.popEnterAnimation());
            }
        });
    }
}
