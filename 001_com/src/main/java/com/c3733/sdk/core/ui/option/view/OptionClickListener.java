/*
 * Forwards a row click to the consumer with the ActivityAction captured when the row was bound.
 * The click is dropped when the owning row reports a fast click or when no consumer was given.
 */
package com.c3733.sdk.core.ui.option.view;

import android.view.View;

import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.callback.Consumer;

final class OptionClickListener implements View.OnClickListener {

    private OptionItemView owner;
    private Consumer listener;
    private ActivityAction item;

    OptionClickListener(OptionItemView owner, Consumer listener, ActivityAction item) {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }

    public final void onClick(View v) {
        if (!owner.isFastClick() && this.listener != null) {
            this.listener.accept(this.item);
        }
    }
}
