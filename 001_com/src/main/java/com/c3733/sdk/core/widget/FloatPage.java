package com.c3733.sdk.core.widget;

/** A page shown in a float panel (e.g. a web page) with its own back and close handling. */
public interface FloatPage {
    /** True when the page can go back itself (web history). */
    boolean canGoBackNatively();

    boolean isFullscreen();

    void close();

    void onPageReady();

    void release();
}
