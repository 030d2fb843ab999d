package com.c3733.sdk.core.util.callback;

/**
 * A result made of two values, e.g. an action code and the item it concerns.
 */
public interface PairCallback<A, B> {
    void onResult(A first, B second);
}
