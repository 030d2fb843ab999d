package com.sdk.core.ui.floatview.view;

/** A view with its own page stack that handles the back key. */
public interface BackHandler {
    /** Pops a page; false when already at the root. */
    boolean handleBack();

    /** True when the top page is one that handles back itself. */
    boolean isInSpecialPage();
}
