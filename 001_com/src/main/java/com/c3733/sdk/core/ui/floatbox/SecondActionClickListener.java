/*
 * Click handler for a rebate row's second action. Unless host.isFastClick() reports true, it
 * passes button index 1 and the stored item to the callback. The tab callbacks in this package map
 * index 1 to the detail web page.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.view.View;

import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.callback.BiConsumer;

final class SecondActionClickListener implements View.OnClickListener {
    private RebateItemView host;
    private BiConsumer callback;
    private AuthUrls item;

    SecondActionClickListener(RebateItemView host, BiConsumer callback, AuthUrls item) {
        this.host = host;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (!host.isFastClick()) {
            if (callback != null) {
                callback.accept(1, item);
            }
        }
    }
}
