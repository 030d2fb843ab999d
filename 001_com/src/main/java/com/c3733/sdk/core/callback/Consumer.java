/*
 * Callback that accepts a single value of type T.
 */
package com.c3733.sdk.core.callback;

public interface Consumer<T>
{
    public void accept(T value);
}
