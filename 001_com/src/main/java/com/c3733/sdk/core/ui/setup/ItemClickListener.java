/*
 * Click handler attached to each settings row: it forwards the row's LaunchRouter to the given
 * Consumer, dropping clicks the row reports as too fast or when no consumer was supplied.
 */
package com.c3733.sdk.core.ui.setup;

import android.view.View;

import com.c3733.sdk.core.callback.Consumer;
import com.c3733.sdk.core.reward.LaunchRouter;

final class ItemClickListener implements View.OnClickListener {

    private SetupItemView itemView;
    private LaunchRouter item;
    private Consumer listener;

    ItemClickListener(SetupItemView itemView, Consumer listener, LaunchRouter item) {
        this.itemView = itemView;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (!itemView.isFastClick() && listener != null) {
            listener.accept(item);
        }
    }
}
