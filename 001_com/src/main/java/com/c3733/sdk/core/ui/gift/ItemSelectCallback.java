/*
 * Takes a string from the product list adapter and reports it to the PagedListView's listener as a
 * pick with an empty second argument, and does nothing when there is no listener.
 */
package com.c3733.sdk.core.ui.gift;

import com.c3733.sdk.core.callback.Consumer;

final class ItemSelectCallback implements Consumer {
    private PagedListView owner;

    ItemSelectCallback(PagedListView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        String s = (String) o;
        if (owner.listener != null) {
            owner.listener.onGiftPicked(s, "");
        }
    }
}
