package com.c3733.sdk.core.widget;

/**
 * A parameterless action, e.g. the load-more request of a {@link GiftListView}.
 */
public interface ActionCallback {
    void onAction();
}
