package com.c3733.sdk.core.reward.callback;

/**
 * An action on a list item: what happened (A) and the item (B).
 */
public interface ItemActionCallback<A, B> {
    void accept(A action, B item);
}
