/*
 * Forwards a click on an ItemView to a consumer along with the bound ActivityAction. Clicks that
 * the view reports as fast repeats are dropped, and a null consumer makes clicks do nothing.
 */
package com.c3733.sdk.core.ui.card;

import android.view.View;

import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.callback.Consumer;

final class ItemClickListener implements View.OnClickListener {

    private ItemView activity;
    private Consumer<ActivityAction> listener;
    private ActivityAction item;

    ItemClickListener(ItemView activity, Consumer<ActivityAction> listener, ActivityAction item) {
        this.activity = activity;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // isFastClick is inherited by ItemView from its base class.
        if (activity.isFastClick()) {
            return;
        }

        if (listener != null) {
            listener.accept(item);
        }
    }
}
