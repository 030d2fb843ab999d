/*
 * Single no-argument hook, invoked to close a web page or refresh data.
 */
package com.c3733.sdk.core.ui.floatview.view;

public interface Callback {
    void invoke();
}
