/*
 * Callback that accepts two values, one of type T and one of type V.
 */
package com.c3733.sdk.core.callback;

public interface BiConsumer<T, V>
{
    public void accept(T first, V second);
}
