package com.sdk.core.ui.floatview.view;

/** A float view whose data can be reloaded. */
public interface FloatView {
    void refresh();
}
