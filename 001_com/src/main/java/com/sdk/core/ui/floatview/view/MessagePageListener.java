package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.ui.floatbox.CountListener;

/** The message page reports how many messages it loaded; the menu keeps it as its unread count. */
final class MessagePageListener implements CountListener {
    private final FloatMenuView owner;

    MessagePageListener(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemsLoaded(int count) {
        owner.unreadCount = count;
        owner.updateMessageVisibility();
    }
}
