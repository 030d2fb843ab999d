package com.sdk.core.ui.floatview.view;

/** A float panel that a page can ask to close. */
public interface FloatPanelView {
    void requestClose();
}
