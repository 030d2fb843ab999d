package com.c3733.sdk.core.floatwindow.listener;

/**
 * Events of the small window (the game in an overlay): its window state, and taps on the side
 * buttons of its menu.
 */
public interface WindowStateListener {
    void onShow();

    void onResize();

    void onHide();

    void onDestroy();

    void onLeftClick();

    void onTopClick();

    void onRightClick();

    void onBottomClick();
}
